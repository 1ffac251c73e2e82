/*
 * Serves two separate roles behind one ViewBinding type, chosen by the variant each constructor
 * sets. As a view binding, bind checks a ConstraintLayout tree for eleven children and keeps nine
 * of them, the card constructor fills the same fields from a MaterialCardView tree, and getRoot
 * casts rootView to match the variant. As a builder, created with the no-argument constructor, the
 * same Object fields hold event properties instead. Callers assign them, add map entries through
 * putMetadata, then call build, which refuses to create an h while any of five required properties
 * is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.text.AppendUtils;
import views.ViewFinder;
import app.ui.netoptimizer2.CheckingProgressBar;
import app.ui.netoptimizer2.SegmentCircleView;
import z2.h;
import z2.k_2;

public final class NetOptimizerResultBinding implements ViewBinding {
    // 0: card layout binding, 1: constraint layout binding, 2: used as an event builder
    public final int variant;
    /**
     * The fields are typed Object because their meaning depends on the variant. In the view
     * variants they hold views. In the builder variant, build reads rootView as a String,
     * introPara as a k_2, introTitlePara and subtitleText as Long, and binding_navigate_button as
     * a HashMap.
     */
    public Object rootView;
    public Object arrowIcon;
    public Object iconToggle;
    public Object contentLayout;
    public Object introPara;
    public Object introTitlePara;
    public Object subtitleText;
    public Object titleText;
    public Object binding_navigate_button;
    public Object binding_premium_button;

    /**
     * Builder variant: every field starts null, so build throws until the caller has assigned the
     * required properties.
     */
    public NetOptimizerResultBinding() {
        variant = 2;
    }

    /**
     * ConstraintLayout variant, created by bind; getRoot's default branch casts rootView back to
     * ConstraintLayout.
     */
    public NetOptimizerResultBinding(ConstraintLayout rootView,
                                     ImageView arrowIcon,
                                     ImageView iconToggle,
                                     LinearLayout contentLayout,
                                     ImageView introPara,
                                     ImageView introTitlePara,
                                     TextView subtitleText,
                                     ImageView titleText,
                                     TextView binding_navigate_button,
                                     TextView binding_premium_button) {
        variant = 1;
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.iconToggle = iconToggle;
        this.contentLayout = contentLayout;
        this.introPara = introPara;
        this.introTitlePara = introTitlePara;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.binding_navigate_button = binding_navigate_button;
        this.binding_premium_button = binding_premium_button;
    }

    /**
     * Card variant: variant 0 makes getRoot cast rootView to MaterialCardView. Here contentLayout
     * and introPara arrive as plain Views, so code that reads those fields cannot assume the
     * LinearLayout and ImageView types the other view constructor stores.
     */
    public NetOptimizerResultBinding(MaterialCardView rootView,
                                     CheckingProgressBar checkingProgressBar,
                                     ImageView firstImage,
                                     View contentLayout,
                                     View introPara,
                                     RelativeLayout relativeLayout,
                                     FrameLayout introTitlePara,
                                     LinearLayout linearLayout,
                                     MaterialCardView innerCard,
                                     ImageView secondImage,
                                     SegmentCircleView segmentCircleView,
                                     TextView subtitleText,
                                     TextView binding_navigate_button,
                                     ImageView arrowIcon,
                                     TextView binding_premium_button,
                                     TextView titleText,
                                     ImageView iconToggle,
                                     TextView firstText,
                                     ImageView thirdImage,
                                     TextView secondText) {
        variant = 0;
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.introPara = introPara;
        this.introTitlePara = introTitlePara;
        this.subtitleText = subtitleText;
        this.binding_navigate_button = binding_navigate_button;
        this.arrowIcon = arrowIcon;
        this.binding_premium_button = binding_premium_button;
        this.titleText = titleText;
        this.iconToggle = iconToggle;
    }

    /**
     * The view passed in must already be inflated; bind only looks up its children and does not
     * inflate or attach anything.
     */
    public static NetOptimizerResultBinding bind(View view) {
        // id tracks the ID under test so the final exception names the first child that could not
        // be found. The LinearLayouts checked first and last must exist but are not stored.
        int id = 2131362072;
        if ((LinearLayout) ViewFinder.findChildView(view, 2131362072) != null) {
            id = 2131362387;
            ImageView arrowIcon = (ImageView) ViewFinder.findChildView(view, 2131362387);
            if (arrowIcon != null) {
                id = 2131362399;
                ImageView iconToggle = (ImageView) ViewFinder.findChildView(view, 2131362399);
                if (iconToggle != null) {
                    id = 2131362517;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildView(view, 2131362517);
                    if (contentLayout != null) {
                        id = 2131362826;
                        ImageView introPara = (ImageView) ViewFinder.findChildView(view, 2131362826);
                        if (introPara != null) {
                            id = 2131362928;
                            ImageView introTitlePara = (ImageView) ViewFinder.findChildView(view, 2131362928);
                            if (introTitlePara != null) {
                                id = 2131362931;
                                TextView subtitleText = (TextView) ViewFinder.findChildView(view, 2131362931);
                                if (subtitleText != null) {
                                    id = 2131362941;
                                    ImageView titleText = (ImageView) ViewFinder.findChildView(view, 2131362941);
                                    if (titleText != null) {
                                        id = 2131362942;
                                        TextView binding_navigate_button =
                                                (TextView) ViewFinder.findChildView(view, 2131362942);
                                        if (binding_navigate_button != null) {
                                            id = 2131363023;
                                            TextView binding_premium_button =
                                                    (TextView) ViewFinder.findChildView(view, 2131363023);
                                            if (binding_premium_button != null) {
                                                id = 2131363041;
                                                if ((LinearLayout) ViewFinder.findChildView(view, 2131363041) != null) {
                                                    // The root cast runs after all children are found,
                                                    // so a root that is not a ConstraintLayout throws
                                                    // ClassCastException rather than the missing-view
                                                    // exception.
                                                    return new NetOptimizerResultBinding((ConstraintLayout) view,
                                                            arrowIcon, iconToggle, contentLayout, introPara,
                                                            introTitlePara, subtitleText, titleText,
                                                            binding_navigate_button, binding_premium_button);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any failed lookup falls through to here with id still set to that lookup. For example,
        // if iconToggle is missing, id is 2131362399 and the message carries that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * In the builder variant, binding_navigate_button holds the autoMetadata map. It must be
     * assigned a HashMap before this call, or the call throws IllegalStateException. A repeated
     * key replaces the earlier value, as with any HashMap put.
     */
    public void putMetadata(String key, String value) {
        java.util.HashMap map = (java.util.HashMap) this.binding_navigate_button;
        if (map == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        map.put(key, value);
    }

    /**
     * Collects the name of each required property that is still null into str and throws once if
     * str is non-empty, so one exception reports every missing property. For example, with only
     * rootView and introPara null, str becomes " transportName encodedPayload" and the message
     * reads "Missing required properties: transportName encodedPayload".
     */
    public h build() {
        String str;
        if ((String) this.rootView == null) {
            str = " transportName";
        } else {
            str = "";
        }
        if ((k_2) this.introPara == null) str = str.concat(" encodedPayload");
        if ((Long) this.introTitlePara == null) str = AppendUtils.append(str, " eventMillis");
        if ((Long) this.subtitleText == null) str = AppendUtils.append(str, " uptimeMillis");
        if ((java.util.HashMap) this.binding_navigate_button == null) str = AppendUtils.append(str, " autoMetadata");
        if (!str.isEmpty()) throw new IllegalStateException("Missing required properties:".concat(str));
        // contentLayout, binding_premium_button, titleText, arrowIcon and iconToggle are not
        // checked and may be passed as null. Each field is cast to the type the h constructor
        // takes, so a field holding the wrong type fails here with ClassCastException.
        return new h((String) this.rootView, (Integer) this.contentLayout, (k_2) this.introPara, (Long) this.introTitlePara, (Long) this.subtitleText, (java.util.HashMap) this.binding_navigate_button, (Integer) this.binding_premium_button, (String) this.titleText, (byte[]) this.arrowIcon, (byte[]) this.iconToggle);
    }

    @Override // ViewBinding
    public View getRoot() {
        // Variant 0 roots are MaterialCardView; every other variant falls to the ConstraintLayout
        // cast.
        switch (variant) {
            case 0:
                return (MaterialCardView) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}

/*
 * Inflates a layout holding eight icon images, two labels and two IndicatorSeekBar controls, and
 * wraps the found views in a ViewBinding. inflate looks up the child IDs in a fixed order, keeps
 * each view it finds and stops at the first one it cannot find. When all are present it builds the
 * binding from the kept views; the constructor only stores references, and getRoot returns the
 * LinearLayout that inflate cast from the inflated root. A missing child ends in a
 * NullPointerException naming that resource, so a layout edit that drops or renames a view fails
 * here at inflation rather than later when the view is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;
import app.ui.indicatorSeekbar.IndicatorSeekBar;

/**
 * Every field is final and set once by the constructor, so a binding keeps referring to the view
 * tree it was built from.
 */
public final class IndicatorSeekBarsBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    public final ImageView sixthIcon;

    public final ImageView seventhIcon;

    public final ImageView eighthIcon;
    /**
     * The seek bars are kept for callers; the two TextViews that inflate also checks are verified
     * but not stored in any field.
     */
    public final IndicatorSeekBar leftSeekBar;
    public final IndicatorSeekBar rightSeekBar;

    public IndicatorSeekBarsBinding(LinearLayout rootLayout,
                                    ImageView firstIcon, ImageView secondIcon,
                                    ImageView thirdIcon, ImageView fourthIcon,
                                    ImageView fifthIcon, ImageView sixthIcon,
                                    ImageView seventhIcon, ImageView eighthIcon,
                                    IndicatorSeekBar leftSeekBar, IndicatorSeekBar rightSeekBar) {
        super();
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.leftSeekBar = leftSeekBar;
        this.rightSeekBar = rightSeekBar;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the layout's own root, not
     * attached to anything, so the caller must add getRoot to a container itself.
     */
    public static IndicatorSeekBarsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558690, null, false);
        // id holds the ID currently being looked up. It is seeded before the first lookup so that
        // a miss on the very first icon still reports that ID in the exception at the end.
        int id = 2131362093;
        ImageView firstIcon = (ImageView) ViewFinder.findChildView(view, 2131362093);
        if (firstIcon != null) {
            id = 2131362094;
            ImageView secondIcon = (ImageView) ViewFinder.findChildView(view, 2131362094);
            if (secondIcon != null) {
                id = 2131362095;
                ImageView thirdIcon = (ImageView) ViewFinder.findChildView(view, 2131362095);
                if (thirdIcon != null) {
                    id = 2131362096;
                    ImageView fourthIcon = (ImageView) ViewFinder.findChildView(view, 2131362096);
                    if (fourthIcon != null) {
                        id = 2131362097;
                        ImageView fifthIcon = (ImageView) ViewFinder.findChildView(view, 2131362097);
                        if (fifthIcon != null) {
                            id = 2131362098;
                            ImageView sixthIcon = (ImageView) ViewFinder.findChildView(view, 2131362098);
                            if (sixthIcon != null) {
                                id = 2131362099;
                                ImageView seventhIcon = (ImageView) ViewFinder.findChildView(view, 2131362099);
                                if (seventhIcon != null) {
                                    id = 2131362100;
                                    ImageView eighthIcon = (ImageView) ViewFinder.findChildView(view, 2131362100);
                                    if (eighthIcon != null) {
                                        // The root cast runs only after all eight icons are found;
                                        // if the layout root is not a LinearLayout, this throws
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        LinearLayout rootLayout = (LinearLayout) view;
                                        id = 2131363027;
                                        // Both TextViews must exist even though no field refers to
                                        // them, so removing either one from the layout makes
                                        // inflate fail.
                                        if ((TextView) ViewFinder.findChildView(view, 2131363027) != null) {
                                            id = 2131363029;
                                            if ((TextView) ViewFinder.findChildView(view, 2131363029) != null) {
                                                id = 2131363178;
                                                IndicatorSeekBar leftSeekBar =
                                                        (IndicatorSeekBar) ViewFinder.findChildView(view, 2131363178);
                                                if (leftSeekBar != null) {
                                                    id = 2131363179;
                                                    IndicatorSeekBar rightSeekBar =
                                                            (IndicatorSeekBar) ViewFinder.findChildView(view, 2131363179);
                                                    if (rightSeekBar != null) {
                                                        return new IndicatorSeekBarsBinding(rootLayout,
                                                                firstIcon, secondIcon, thirdIcon,
                                                                fourthIcon, fifthIcon, sixthIcon,
                                                                seventhIcon, eighthIcon,
                                                                leftSeekBar, rightSeekBar);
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
        }

        // Reached on any miss, with id left at the ID whose lookup returned null because every
        // later assignment is skipped. For example, if the fifth icon is missing, id was last set
        // to 2131362097 and the message carries that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}

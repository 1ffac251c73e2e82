/*
 * Inflates one of four row layouts that share the same six child IDs and wraps the found views,
 * tagging the binding with the layout that produced it. inflateStandard, inflateSelected,
 * inflateCompact and inflateExpanded differ only in the layout resource they inflate and the
 * layoutType they pass (0, 1, 2 and 3). Their lookup order and failure handling are identical: the
 * first missing child ends in a NullPointerException naming that resource. getRoot returns the
 * same LinearLayout whatever the layoutType.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

public final class TextRowBinding implements ViewBinding {
    /**
     * Set by the inflate method that was used: 0 for standard, 1 for selected, 2 for compact and 3
     * for expanded. The constructor stores any int without a range check, and getRoot treats every
     * value the same way.
     */
    public final int layoutType;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final ImageView iconView;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * Stores references without validation. The inflate methods only call it with non-null views,
     * but a direct caller can pass nulls and nothing here rejects them.
     */
    public TextRowBinding(LinearLayout rootLayout,
                          TextView titleText,
                          TextView subtitleText,
                          TextView detailText,
                          ImageView iconView,
                          TextView primaryText,
                          TextView secondaryText, int type) {

        layoutType = type;

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * The layout is inflated with a null parent and attachToRoot false, so the returned root is
     * detached and the caller must add it to a container. Children are searched in the fixed order
     * title, subtitle, detail, icon, primary, secondary, and the first one not found ends the
     * search.
     */
    public static TextRowBinding inflateStandard(LayoutInflater inflater) {
        View view = inflater.inflate(2131558700, null, false);

        // id is seeded with the first lookup's ID so that a miss on titleText is still reported by
        // name.
        int id = 2131361967;
        TextView titleText = (TextView) ViewFinder.findChildView(view, 2131361967);
        if (titleText != null) {
            id = 2131361968;
            TextView subtitleText = (TextView) ViewFinder.findChildView(view, 2131361968);
            if (subtitleText != null) {
                id = 2131362079;
                TextView detailText = (TextView) ViewFinder.findChildView(view, 2131362079);
                if (detailText != null) {
                    id = 2131362179;
                    ImageView iconView = (ImageView) ViewFinder.findChildView(view, 2131362179);
                    if (iconView != null) {
                        id = 2131362297;
                        TextView primaryText = (TextView) ViewFinder.findChildView(view, 2131362297);
                        if (primaryText != null) {
                            id = 2131362574;
                            TextView secondaryText = (TextView) ViewFinder.findChildView(view, 2131362574);
                            if (secondaryText != null) {
                                // The root cast is reached only when all six children exist; a
                                // root of another type throws ClassCastException instead of the
                                // missing-view exception.
                                LinearLayout rootLayout = (LinearLayout) view;
                                return new TextRowBinding(rootLayout, titleText, subtitleText, detailText, iconView, primaryText, secondaryText, 0);
                            }
                        }
                    }
                }
            }
        }

        // Any miss falls through to here with id left at the failing lookup. For example, a
        // missing iconView leaves id at 2131362179, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same lookups as inflateStandard against a different layout resource, tagged layoutType 1. A
     * change to the shared child IDs has to be made in all four inflate methods.
     */
    public static TextRowBinding inflateSelected(LayoutInflater inflater) {
        View view = inflater.inflate(2131558701, null, false);

        int id = 2131361967;
        TextView titleText = (TextView) ViewFinder.findChildView(view, 2131361967);
        if (titleText != null) {
            id = 2131361968;
            TextView subtitleText = (TextView) ViewFinder.findChildView(view, 2131361968);
            if (subtitleText != null) {
                id = 2131362079;
                TextView detailText = (TextView) ViewFinder.findChildView(view, 2131362079);
                if (detailText != null) {
                    id = 2131362179;
                    ImageView iconView = (ImageView) ViewFinder.findChildView(view, 2131362179);
                    if (iconView != null) {
                        id = 2131362297;
                        TextView primaryText = (TextView) ViewFinder.findChildView(view, 2131362297);
                        if (primaryText != null) {
                            id = 2131362574;
                            TextView secondaryText = (TextView) ViewFinder.findChildView(view, 2131362574);
                            if (secondaryText != null) {
                                LinearLayout rootLayout = (LinearLayout) view;
                                return new TextRowBinding(rootLayout, titleText, subtitleText, detailText, iconView,
                                        primaryText, secondaryText, 1);
                            }
                        }
                    }
                }
            }
        }

        // Reports the first missing child by resource name, as inflateStandard does.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same lookups against a third layout resource, tagged layoutType 2.
     */
    public static TextRowBinding inflateCompact(LayoutInflater inflater) {
        View view = inflater.inflate(2131558702, null, false);

        int id = 2131361967;
        TextView titleText = (TextView) ViewFinder.findChildView(view, 2131361967);
        if (titleText != null) {
            id = 2131361968;
            TextView subtitleText = (TextView) ViewFinder.findChildView(view, 2131361968);
            if (subtitleText != null) {
                id = 2131362079;
                TextView detailText = (TextView) ViewFinder.findChildView(view, 2131362079);
                if (detailText != null) {
                    id = 2131362179;
                    ImageView iconView = (ImageView) ViewFinder.findChildView(view, 2131362179);
                    if (iconView != null) {
                        id = 2131362297;
                        TextView primaryText = (TextView) ViewFinder.findChildView(view, 2131362297);
                        if (primaryText != null) {
                            id = 2131362574;
                            TextView secondaryText = (TextView) ViewFinder.findChildView(view, 2131362574);
                            if (secondaryText != null) {
                                LinearLayout rootLayout = (LinearLayout) view;
                                return new TextRowBinding(rootLayout, titleText, subtitleText, detailText, iconView,
                                        primaryText, secondaryText, 2);
                            }
                        }
                    }
                }
            }
        }

        // Same failure path as the other inflate methods: id names the lookup that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same lookups against a fourth layout resource, tagged layoutType 3; getRoot's default branch
     * handles this value and any other.
     */
    public static TextRowBinding inflateExpanded(LayoutInflater inflater) {
        View view = inflater.inflate(2131558703, null, false);

        int id = 2131361967;
        TextView titleText = (TextView) ViewFinder.findChildView(view, 2131361967);
        if (titleText != null) {
            id = 2131361968;
            TextView subtitleText = (TextView) ViewFinder.findChildView(view, 2131361968);
            if (subtitleText != null) {
                id = 2131362079;
                TextView detailText = (TextView) ViewFinder.findChildView(view, 2131362079);
                if (detailText != null) {
                    id = 2131362179;
                    ImageView iconView = (ImageView) ViewFinder.findChildView(view, 2131362179);
                    if (iconView != null) {
                        id = 2131362297;
                        TextView primaryText = (TextView) ViewFinder.findChildView(view, 2131362297);
                        if (primaryText != null) {
                            id = 2131362574;
                            TextView secondaryText = (TextView) ViewFinder.findChildView(view, 2131362574);
                            if (secondaryText != null) {
                                LinearLayout rootLayout = (LinearLayout) view;
                                return new TextRowBinding(rootLayout, titleText, subtitleText,
                                        detailText, iconView, primaryText, secondaryText, 3);
                            }
                        }
                    }
                }
            }
        }

        // Reports the first missing child by resource name, as in the other three inflate methods.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // ViewBinding
    public final View getRoot() {
        // Every branch returns rootLayout, so the result does not depend on layoutType. All four
        // layouts have a LinearLayout root, since each inflate method casts its root to
        // LinearLayout.
        switch (layoutType) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            case 2:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}

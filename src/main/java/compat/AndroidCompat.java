package compat;

import android.view.View;
import android.widget.PopupMenu;

/**
 * Calls of newer platform versions; the callers check the version (API 29) first.
 */
public final class AndroidCompat {
    private AndroidCompat() {
    }

    /** Keeps the system's forced dark mode from recolouring the view. */
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void disableForceDarkLayout(View view) {
        disableForceDark(view);
    }

    /** Shows the icons of the popup's menu items. */
    public static void showMenuIcons(PopupMenu popup) {
        popup.setForceShowIcon(true);
    }
}

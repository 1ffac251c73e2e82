/*
 * Re-hides the system bars on the ClockOverlay's root view whenever the system reports that the
 * fullscreen flag has been cleared.
 */
package app.ui.overlay;

import compat.ContentCommitter;
import compat.BarsController;

import dialogs.DialogHelper;

import android.os.Build;
import android.view.View;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final ClockOverlay overlay;
    public SystemUiListener(ClockOverlay overlay) { this.overlay = overlay; }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Once the fullscreen flag is cleared, go back to immersive fullscreen
        if ((visibility & 4) == 0) {
            View view = overlay.root;
            // From API 31 the insets controller path is used; older releases set the legacy
            // visibility flags on the view directly.
            if (Build.VERSION.SDK_INT > 30) {
                BarsController insetsController = ContentCommitter.getInsetsController(view);
                // With no controller available the bars are left as they are.
                if (insetsController != null) {
                    DialogHelper helper = insetsController.impl;
                    helper.applyBehavior();
                    helper.hide(3);
                }
            } else {
                view.setSystemUiVisibility(3846);
            }
        }
    }
}

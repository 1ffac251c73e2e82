/*
 * Chains fade steps: when an animation ends, mode 0 asks the controller to fade to full opacity,
 * while any other mode hides the controller's view before fading to zero.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final FadeController controller;

    public final int mode;

    public FadeAnimatorListener(final FadeController controller, final int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Any mode other than 0 takes the default branch; mode values are not range-checked.
        switch ( this.mode ) {
            case 0: {
                FadeController.fade( controller , 1.0f );
                return;
            }
            default: {
                controller.view.setVisibility( View.INVISIBLE );
                FadeController.fade( controller , 0.0f );
            }
        }
    }
}

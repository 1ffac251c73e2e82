/*
 * Drives the end of the overlay's pulse: each time the pulse AnimatorSet ends, it restarts the set
 * until it has run three times. It then leaves the background at the target size, reports SUCCESS
 * if the shared engineActive flag is still set, and posts a DispatchTask built from itself with
 * argument 24 after 800 ms. The repeatCount field is its only changing state.
 */
package app.overlay4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Handler;

import app.compat.DispatchTask;

// repeats the pulse animation twice, then restores the size and reports success
public final class OverlayAnimationEndListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;
    public int repeatCount = 0;
    public final int targetSize;
    
    public final OverlayController controller;

    public OverlayAnimationEndListener(OverlayController controller, AnimatorSet animatorSet, int targetSize) {
        this.controller = controller;
        this.animatorSet = animatorSet;
        this.targetSize = targetSize;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Trace: the ends seen at counts 0 and 1 restart the set, and the third end, at count 2,
        // falls through to the finish.
        if (repeatCount < 2) {
            repeatCount++;
            animatorSet.start();
        } else {
            int updatedSize = targetSize;
            controller.backgroundView.getLayoutParams().width = updatedSize;
            controller.backgroundView.getLayoutParams().height = updatedSize;
            controller.backgroundView.requestLayout();
            if (OverlayController.engineActive) {
                controller.setStatus(OverlayStatus.SUCCESS);
            }
            new Handler().postDelayed(new DispatchTask(this, 24), 800L);
        }
    }
}

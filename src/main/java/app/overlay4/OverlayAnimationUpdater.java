/*
 * Copies each frame value from the pulse animators onto the overlay background as a square size,
 * with the behaviour chosen by the mode fixed at construction. Modes 0 and 1 both read an Integer
 * and set width and height to it. Any other mode reads a Float and hides the root only when the
 * controller holds no window manager.
 */
package app.overlay4;

import android.animation.ValueAnimator;
import android.view.View;

// resizes the overlay background while the pulse animation runs
public final class OverlayAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final OverlayController overlay;

    public OverlayAnimationUpdater(OverlayController overlay, int mode) {
        this.mode = mode;
        this.overlay = overlay;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (mode) {
            case 0: {
                int value = (Integer) animation.getAnimatedValue();
                overlay.backgroundView.getLayoutParams().width = value;
                overlay.backgroundView.getLayoutParams().height = value;
                // requestLayout is needed because changing LayoutParams fields in place does not
                // by itself lay the view out again.
                overlay.backgroundView.requestLayout();
                break;
            }
            case 1: {
                int value = (Integer) animation.getAnimatedValue();
                overlay.backgroundView.getLayoutParams().width = value;
                overlay.backgroundView.getLayoutParams().height = value;
                overlay.backgroundView.requestLayout();
                break;
            }
            default: {
                float alphaValue = (Float) animation.getAnimatedValue();
                if (overlay.windowManager == null) {
                    overlay.rootLayout.setVisibility(View.GONE);
                    overlay.hide();
                }
                break;
            }
        }
    }
}

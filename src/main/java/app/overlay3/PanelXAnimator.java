/*
 * An update listener that moves the OverlayPanel's panel container horizontally to each animated
 * value. Both modes do the same thing.
 */
package app.overlay3;

import android.animation.ValueAnimator;
import android.view.View;

public final class PanelXAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final OverlayPanel panel;

    public PanelXAnimator(OverlayPanel overlayPanel, int mode) {
        this.mode = mode;
        this.panel = overlayPanel;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                OverlayPanel overlayPanel = this.panel;
                overlayPanel.getClass();
                // The animated value must be a Float, such as one produced by
                // ValueAnimator.ofFloat, or the cast throws. The value is used as an absolute x
                // position, not as an offset.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = overlayPanel.panelContainer;
                // With no panel container, the frame is skipped.
                if (view != null) {
                    view.setX(floatValue);
                    return;
                }
                return;
            default:
                OverlayPanel overlayPanel2 = this.panel;
                overlayPanel2.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view2 = overlayPanel2.panelContainer;
                if (view2 != null) {
                    view2.setX(floatValue2);
                    return;
                }
                return;
        }
    }
}

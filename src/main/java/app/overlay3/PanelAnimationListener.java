/*
 * An animator listener that completes the OverlayPanel's state change around its hide or show
 * animation, chosen by mode. Mode 0 marks the panel closed and hides it when the animation ends.
 * Mode 1 makes the panel visible before the animation starts and marks it open when it ends.
 */
package app.overlay3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class PanelAnimationListener extends AnimatorListenerAdapter {

    public final int mode;
    public final OverlayPanel panel;

    public PanelAnimationListener(OverlayPanel overlayPanel, int mode) {
        this.mode = mode;
        this.panel = overlayPanel;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationEnd(animator);
                OverlayPanel overlayPanel = this.panel;
                // In panelMode 1 the collapsed container is shown again in place of the panel. Any
                // other panelMode only swaps the toggle icon.
                overlayPanel.panelClosed = true;
                View view = overlayPanel.rootFrame;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (overlayPanel.panelMode == 1) {
                    View view2 = overlayPanel.collapsedContainer;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                } else {
                    overlayPanel.toggleIcon.setImageResource(2131231439);
                }
                // The frame callback is switched with argument 1 only after the panel is gone. The
                // start hook below passes 0 before the panel appears.
                overlayPanel.updateFrameCallback(1);
                break;
            default:
                super.onAnimationEnd(animator);
                OverlayPanel overlayPanel2 = this.panel;
                overlayPanel2.panelClosed = false;
                if (overlayPanel2.panelMode == 1) {
                    View view3 = overlayPanel2.collapsedContainer;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                } else {
                    overlayPanel2.toggleIcon.setImageResource(2131231440);
                }
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationStart(animator);
                OverlayPanel overlayPanel = this.panel;
                // Both containers are made visible at the start rather than the end, so the show
                // animation can be seen while it runs. The panel is only marked open when the
                // animation ends.
                overlayPanel.rootFrame.setVisibility(View.VISIBLE);
                overlayPanel.panelContainer.setVisibility(View.VISIBLE);
                overlayPanel.updateFrameCallback(0);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}

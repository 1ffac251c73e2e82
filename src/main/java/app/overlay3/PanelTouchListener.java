/*
 * Forwards touches on the OverlayPanel to its gesture detector. Mode 0 always consumes the event
 * and also closes an open panel on an outside touch. Other modes return the detector's own result.
 */
package app.overlay3;

import android.view.MotionEvent;
import android.view.View;

public final class PanelTouchListener implements android.view.View.OnTouchListener {

    public final int mode;
    public final OverlayPanel panel;

    public PanelTouchListener(OverlayPanel overlayPanel, int mode) {
        this.mode = mode;
        this.panel = overlayPanel;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                OverlayPanel overlayPanel = this.panel;
                overlayPanel.gestureDetector.onTouchEvent(motionEvent);
                // ACTION_OUTSIDE
                if (motionEvent.getAction() == 4 && !overlayPanel.isPanelClosed()) {
                    // The panel is hidden only when isPanelClosed() returns false.
                    overlayPanel.hidePanel();
                }
                // Returning true regardless of the detector's result keeps the rest of the event
                // stream coming to this listener.
                return true;
            default:
                return this.panel.gestureDetector.onTouchEvent(motionEvent);
        }
    }
}

/*
 * Lets the user drag the collapsed overlay window by touch and toggles the panel on a quick tap.
 * On down it records the window's starting position and the pointer's raw position. On move it
 * places the window at the start position plus the pointer's offset. On up it checks for a tap and
 * schedules a DispatchTask four seconds later, which the next down cancels.
 */
package app.overlay3;

import app.compat.DispatchTask;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class PanelDragListener implements android.view.View.OnTouchListener {

    public int startParamX;
    public int startParamY;
    public float startRawX;
    public float startRawY;
    public long downTime;
    public final OverlayPanel panel;
    public final Handler handler;
    public boolean dragging;

    public PanelDragListener(OverlayPanel overlayPanel) {
        this.panel = overlayPanel;
        this.handler = new Handler();
        this.dragging = false;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX;
        int rawY;
        int action = motionEvent.getAction();
        Handler handler = this.handler;
        OverlayPanel overlayPanel = this.panel;
        if (action == 0) {
            this.startParamX = overlayPanel.layoutParams.x;
            this.startParamY = overlayPanel.layoutParams.y;
            this.startRawX = motionEvent.getRawX();
            this.startRawY = motionEvent.getRawY();
            this.downTime = System.currentTimeMillis();
            this.dragging = true;
            overlayPanel.toggleIcon.setAlpha(1.0f);
            // Removing all pending posts cancels the delayed task scheduled by the previous
            // release, so it cannot fire during this touch.
            handler.removeCallbacksAndMessages(null);
            return true;
        }
        if (action != 1) {
            // Actions other than down (0), up (1) and move (2) are not consumed.
            if (action != 2) {
                return false;
            }
            // Example: with a start x of 100, the pointer down at raw x 300 and now at 340, the
            // new x is 140.
            overlayPanel.layoutParams.x = ((int) (motionEvent.getRawX() - this.startRawX)) + this.startParamX;
            overlayPanel.layoutParams.y = ((int) (motionEvent.getRawY() - this.startRawY)) + this.startParamY;
            ViewGroup viewGroup = overlayPanel.collapsedContainer;
            // The window is only laid out again when the collapsed container exists; otherwise
            // only the stored params change.
            if (viewGroup != null) {
                overlayPanel.windowManager.updateViewLayout(viewGroup, overlayPanel.layoutParams);
            }
            return true;
        }
        rawX = (int) (motionEvent.getRawX() - this.startRawX);
        rawY = (int) (motionEvent.getRawY() - this.startRawY);
        // A short touch with little movement counts as a tap
        if (System.currentTimeMillis() - this.downTime < 100 && Math.abs(rawX) < 10 && Math.abs(rawY) < 10) {
            if (overlayPanel.isPanelClosed()) {
                overlayPanel.showPanel();
            } else {
                overlayPanel.hidePanel();
            }
        }
        this.dragging = false;
        handler.postDelayed(new DispatchTask(this, 23), 4000L);
        return true;
    }
}

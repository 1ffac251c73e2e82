package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.ui.overlay.ClockOverlay;

/**
 * Hands touches on the touch-lock screen's unlock icon (mode 1) to the lock screen's gesture
 * detector, which lifts the lock on a double tap.
 */
public final class TouchLockTouchListener implements View.OnTouchListener {
    public final ClockOverlay overlay;
    public final int mode;

    public TouchLockTouchListener(ClockOverlay overlay, int mode) {
        this.overlay = overlay;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return overlay.gestureDetector != null && overlay.gestureDetector.onTouchEvent(event);
    }
}

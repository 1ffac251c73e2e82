/*
 * Moves floating overlay windows by dragging. On ACTION_DOWN (0) it records the window's position
 * and the raw touch point; on ACTION_MOVE (2) it sets the position to that start plus the finger's
 * displacement and relayouts the window. mode chooses what target is cast to: 0 a
 * ScreenCaptureOverlay, 1 a MeterOverlay, 2 a PanelOverlayState, any other value a ScreenRecorder.
 * Modes other than 0 also save the new position to settings on every move. The start and touch
 * fields carry state from down to move, so each overlay needs its own listener.
 */
package app.capture;

import recorder.ScreenRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.GameModeSettings;

/**
 * OnTouchListener implementation for drag-to-move overlays.
 * The mode selects which kind of overlay the target is.
 */
public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Raw screen coordinates of the finger at the last ACTION_DOWN.
     */
    public float touchX, touchY;
    /**
     * Window position at the last ACTION_DOWN; each move is measured from here, not from the
     * previous move.
     */
    public int startX, startY;
    public final Object target;
    /**
     * Fixed at construction; target must be of the class this mode casts to, or the first touch
     * throws ClassCastException.
     */
    public final int mode;

    public DragTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {
                int action = event.getAction();
                if (action == 0) {
                    ScreenCaptureOverlay overlay = (ScreenCaptureOverlay) target;
                    startX = overlay.layoutParams.x;
                    startY = overlay.layoutParams.y;
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    return true;
                }
                // Events other than down and move, including ACTION_UP, are not consumed in this
                // mode.
                if (action != 2) return false;
                ScreenCaptureOverlay overlay = (ScreenCaptureOverlay) target;
                // Example: window at (100, 100), down at raw (300, 400), move to (350, 380): dx
                // 50, dy -20, so the window goes to (150, 80).
                float dx = event.getRawX() - touchX;
                float dy = event.getRawY() - touchY;
                overlay.layoutParams.x = (int) (startX + dx);
                overlay.layoutParams.y = (int) (startY + dy);
                overlay.windowManager.updateViewLayout(overlay.overlayView, overlay.layoutParams);
                return true;
            }
            case 1: {
                int action = event.getAction();
                if (action == 0) {
                    app.overlay2.MeterOverlay overlay = (app.overlay2.MeterOverlay) target;
                    // Without layout params the previous drag's start position is kept, and the
                    // move branch below changes nothing but still consumes the event.
                    if (overlay.layoutParams != null) {
                        startX = overlay.layoutParams.x;
                        startY = overlay.layoutParams.y;
                    }
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    return true;
                }
                if (action == 2) {
                    app.overlay2.MeterOverlay overlay = (app.overlay2.MeterOverlay) target;
                    if (overlay.layoutParams != null) {
                        overlay.layoutParams.x = startX + (int) (event.getRawX() - touchX);
                        overlay.layoutParams.y = startY + (int) (event.getRawY() - touchY);
                        // With no root view the new position is still stored and saved, only the
                        // on-screen relayout is skipped.
                        if (overlay.rootView != null) {
                            overlay.windowManager.updateViewLayout(overlay.rootView, overlay.layoutParams);
                        }
                        // Each move writes both coordinates with apply(), so the last drag
                        // position survives for the next time the meter is shown.
                        overlay.settings.editor.putInt("controlPanelMeter_x", overlay.layoutParams.x).apply();
                        overlay.settings.editor.putInt("controlPanelMeter_y", overlay.layoutParams.y).apply();
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                int action = event.getAction();
                if (action != 0) {
                    // ACTION_UP (1) is consumed without moving the panel.
                    if (action == 1) {
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        return true;
                    }
                    if (action == 2) {
                        overlay.PanelOverlayState overlay = (overlay.PanelOverlayState) target;
                        overlay.layoutParams.x = startX + (int) (event.getRawX() - touchX);
                        overlay.layoutParams.y = startY + (int) (event.getRawY() - touchY);
                        // updateViewLayout throws IllegalArgumentException for a view not attached
                        // to the window manager, so relayout happens only while the panel is
                        // attached.
                        if (overlay.panelView != null && overlay.panelView.isAttachedToWindow()) {
                            overlay.windowManager.updateViewLayout(overlay.panelView, overlay.layoutParams);
                        }
                        overlay.settings.editor.putInt("panelScreencast_x", overlay.layoutParams.x).apply();
                        overlay.settings.editor.putInt("panelScreencast_y", overlay.layoutParams.y).apply();
                        return true;
                    }
                    return false;
                }
                // Reached only for ACTION_DOWN (0), since every other action returned above.
                overlay.PanelOverlayState overlay = (overlay.PanelOverlayState) target;
                startX = overlay.layoutParams.x;
                startY = overlay.layoutParams.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;
            }
            default: {
                boolean handled;
                switch (event.getAction()) {
                    case 0: {
                        ScreenRecorder recorder = (ScreenRecorder) target;
                        // The recorder's fields are cast at each use, to
                        // WindowManager.LayoutParams here and to WindowManager, LinearLayout and
                        // GameModeSettings in the move case.
                        startX = ((WindowManager.LayoutParams) recorder.layoutParams).x;
                        startY = ((WindowManager.LayoutParams) recorder.layoutParams).y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        return true;
                    }
                    case 2: {
                        ScreenRecorder recorder = (ScreenRecorder) target;
                        ((WindowManager.LayoutParams) recorder.layoutParams).x = startX + (int) (event.getRawX() - touchX);
                        ((WindowManager.LayoutParams) recorder.layoutParams).y = startY + (int) (event.getRawY() - touchY);
                        // Position is updated and saved even when the overlay view is null; only
                        // the relayout needs the view.
                        if (recorder.overlayView != null) {
                            ((WindowManager) recorder.windowManager).updateViewLayout((LinearLayout) recorder.overlayView, (WindowManager.LayoutParams) recorder.layoutParams);
                        }
                        ((GameModeSettings) recorder.settings).editor.putInt("panelSoundViz_x", ((WindowManager.LayoutParams) recorder.layoutParams).x).apply();
                        ((GameModeSettings) recorder.settings).editor.putInt("panelSoundViz_y", ((WindowManager.LayoutParams) recorder.layoutParams).y).apply();
                        return true;
                    }
                    default:
                        handled = false;
                }
                return handled;
            }
        }
    }
}

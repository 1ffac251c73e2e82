/*
 * Feeds touches to the activity's gesture detector. kind 0 returns the detector's result. Any
 * other kind always consumes the event and, on ACTION_OUTSIDE, shows the handle if it is not
 * already shown.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import z.fragment.game_mode.panel.PanelSettingsActivity;

public final class PanelTouchListener implements View.OnTouchListener {
    public final int kind;
    public final PanelSettingsActivity activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                return activity.gestureDetector.onTouchEvent(event);
            default:
                activity.gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // The isHandleShown check keeps repeated outside touches from calling
                    // showHandle again while the handle is already up.
                    if (!activity.isHandleShown()) {
                        activity.showHandle();
                    }
                }
                return true;
        }
    }

    public PanelTouchListener(PanelSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}

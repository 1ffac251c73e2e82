/*
 * Drags the panel handle and the panel view vertically together. On press it records each view's
 * offset from the finger. On move it places each view independently within its parent's bounds,
 * then enables the apply button only when the panel's new Y differs from the saved position for
 * the current orientation.
 */
package app.ui.listeners;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger2;
import z.fragment.game_mode.panel.PanelSettingsActivity;

public final class HandleDragTouchListener implements View.OnTouchListener {

    public final PanelSettingsActivity activity;
    /**
     * Offsets from the finger's raw Y, captured at the press so each view keeps its position
     * relative to the finger instead of jumping to it.
     */
    public float startOffsetY;
    public float panelOffsetY;
    /**
     * Lowest Y allowed for both views; it is also passed to the saved-position lookups.
     */
    public final int minOffset;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Local copies of MotionEvent.ACTION_DOWN (0) and ACTION_MOVE (2), compared directly
        // against getAction.
        int MotionActionDown = 0, MotionActionMove = 2;
        if (event.getAction() == MotionActionDown) {
            startOffsetY = activity.panelHandle.getY() - event.getRawY();
            panelOffsetY = activity.panelView.getY() - event.getRawY();
        } else if (event.getAction() == MotionActionMove) {
            int newY = (int) (event.getRawY() + startOffsetY);
            int newPos = (int) (event.getRawY() + panelOffsetY);

            // A position is applied only when it fits. With minOffset 80, a parent height of 1000
            // and a handle height of 100, newY must lie in 80..900; a move out of range leaves the
            // view where it was.
            if (newY >= minOffset && newY <= ((ViewGroup) activity.panelHandle.getParent()).getHeight() - activity.panelHandle.getHeight()) {
                activity.panelHandle.setY(newY);
            }

            if (newPos >= minOffset && newPos <= ((ViewGroup) activity.panelView.getParent()).getHeight() - activity.panelView.getHeight()) {
                activity.panelView.setY(newPos);

                // the apply button is only enabled while the position differs from the saved one
                if (activity.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.actionButton.setEnabled(!(newPos == activity.prefs.getPanelHandlePositionPortraitY(minOffset)));
                } else if (activity.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity.actionButton.setEnabled(!(newPos == activity.prefs.getPanelHandlePositionLandscapeY(minOffset)));
                }

                Logger2.log(
                        "handle",
                        String.valueOf(newPos)
                );

            }
        }
        // Returning true consumes every event, so the view's own touch handling does not run.
        return true;
    }

    public HandleDragTouchListener(PanelSettingsActivity activity, int minOffset) {
        this.activity = activity;
        this.minOffset = minOffset;
    }
}

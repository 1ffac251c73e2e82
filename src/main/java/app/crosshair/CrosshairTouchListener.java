/*
 * Drags an editor window with the finger. On touch-down it records the window's layout position
 * and the raw finger position. On each move it places the window at that start plus how far the
 * finger has travelled.
 */
package app.crosshair;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Moves a crosshair editor window (either kind) with the finger.
 */
public final class CrosshairTouchListener implements View.OnTouchListener {
    public final CrosshairEditorWindow owner;
    private int startX;
    private int startY;
    private float touchX;
    private float touchY;

    public CrosshairTouchListener(CrosshairEditorWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = owner.layoutParams;
        WindowManager windowManager = owner.windowManager;
        // Until the editor window exists there is nothing to move, so the touch is left
        // unconsumed.
        if (params == null || windowManager == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the offset stays correct while the window
                // moves: start x 100 and a finger going from 300 to 340 give x 140.
                params.x = startX + (int) (event.getRawX() - touchX);
                params.y = startY + (int) (event.getRawY() - touchY);
                if (v.isAttachedToWindow()) {
                    windowManager.updateViewLayout(v, params);
                }
                return true;
            default:
                return false;
        }
    }
}

package app.crosshair;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Moves a crosshair editor window (either kind) with the finger.
 */
public final class CrosshairTouchListener implements View.OnTouchListener {
    public final Object owner;
    private int startX;
    private int startY;
    private float touchX;
    private float touchY;

    public CrosshairTouchListener(AltPanelState owner) {
        this.owner = owner;
    }

    public CrosshairTouchListener(CrosshairLiteView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params;
        WindowManager windowManager;
        if (owner instanceof AltPanelState) {
            params = ((AltPanelState) owner).layoutParams;
            windowManager = ((AltPanelState) owner).windowManager;
        } else {
            params = ((CrosshairLiteView) owner).layoutParams;
            windowManager = ((CrosshairLiteView) owner).windowManager;
        }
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

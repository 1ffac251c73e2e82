package app.ui.overlay;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import android.view.GestureDetector;

import app.overlay3.OverlayPanel;
import dialogs.DialogHelper;
import z.fragment.game_mode.panel.PanelSettingsActivity;

/**
 * Gestures of the game panel's windows; mode picks the owner. 0 (ClockOverlay, the touch lock):
 * a double tap on the unlock icon removes the lock screen and tells the panel the lock is off.
 * 2 (OverlayPanel) and 3 (PanelSettingsActivity, the panel preview): a fling towards the left
 * edge slides the panel back to its handle. In mode 2 a tap on the handle, or a fling towards the
 * right edge, opens the closed panel.
 */
public final class TouchLockGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object owner;
    public final int mode;

    public TouchLockGestureListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        if (mode != 0) {
            return false;
        }
        ClockOverlay overlay = (ClockOverlay) owner;
        overlay.handler.removeCallbacksAndMessages(null);
        View root = overlay.root;
        if (root != null && root.isAttachedToWindow()) {
            overlay.windowManager.removeView(root);
        }
        overlay.root = null;
        overlay.isShowing = false;
        if (overlay.receiver != null) {
            DialogHelper.unregisterReceiver(overlay.context, overlay.receiver);
            overlay.receiver = null;
        }
        // true: the lock was lifted on the lock screen itself.
        Intent intent = new Intent("action_overlay_touchLock_status");
        intent.putExtra("action_overlay_status", true);
        intent.setPackage(overlay.context.getPackageName());
        overlay.context.sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        return mode == 2 && openPanel();
    }

    @Override
    public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        if (mode == 2 && velocityX > 0 && Math.abs(velocityX) >= Math.abs(velocityY)) {
            return openPanel();
        }
        // Only a mainly horizontal fling towards the left edge counts.
        if (velocityX >= 0 || Math.abs(velocityX) < Math.abs(velocityY)) {
            return false;
        }
        if (mode == 2) {
            ((OverlayPanel) owner).hidePanel();
            return true;
        }
        if (mode == 3) {
            ((PanelSettingsActivity) owner).hideHandle();
            return true;
        }
        return false;
    }

    /** isPanelClosed is true while the panel is folded to its handle. */
    private boolean openPanel() {
        OverlayPanel panel = (OverlayPanel) owner;
        if (!panel.isPanelClosed()) {
            return false;
        }
        panel.showPanel();
        return true;
    }
}

package progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.netoptimizer2.CheckingProgressBar;

/**
 * Drives a looping animation on its looper. Kind 4 spins the net optimizer's checking ring:
 * message 0 turns it by its rotation step and comes back every 16 ms while it is animating.
 */
public final class ProgressHandler extends Handler {
    public final Object target;
    public final int kind;

    public ProgressHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 4 && msg.what == 0) {
            CheckingProgressBar bar = (CheckingProgressBar) target;
            if (!bar.animating) {
                return;
            }
            bar.rotation = (bar.rotation + bar.rotationStep) % 360f;
            bar.invalidate();
            sendEmptyMessageDelayed(0, 16L);
        }
    }
}

/*
 * Stores a millisecond timestamp or difference in elapsedMillis, and re-posts tickTask on its
 * handler one second after each updateElapsed call.
 */
package app.files;

import android.os.Handler;

import app.ads.BrightnessHolder;
import app.audiocapture.MultiTaskRunnable;

public final class ElapsedTimer {
    public long elapsedMillis;
    public final BrightnessHolder host;
    public final Handler handler;
    public boolean paused = false;
    public long startMillis;
    public final MultiTaskRunnable tickTask = new MultiTaskRunnable(this, 26);

    public ElapsedTimer(BrightnessHolder host) {
        this.host = host;
        // Handler() binds to the calling thread's Looper, so the timer must be constructed on a
        // thread that has one.
        this.handler = new Handler();
    }

    public final void updateElapsed() {
        if (this.paused) {
            this.elapsedMillis = System.currentTimeMillis() - this.startMillis;
        } else {
            this.elapsedMillis = System.currentTimeMillis();
        }
        // Each call queues another delayed post of the same task, 1000 ms later.
        this.handler.postDelayed(this.tickTask, 1000L);
        // paused is cleared on every update, so the difference branch runs only on the first call
        // after paused is set.
        this.paused = false;
    }
}

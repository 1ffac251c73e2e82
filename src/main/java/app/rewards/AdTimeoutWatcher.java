/*
 * Tracks the pending timeout task for a rewarded-ad load on a RewardActivity. ClickHandler
 * schedules the task on the main-looper handler, and cancelTimeout removes it and resets the
 * state.
 */
package app.rewards;

import android.os.Handler;
import android.os.Looper;

import app.audiocapture.MultiTaskRunnable;
import z.ads.rewards.RewardActivity;

public final class AdTimeoutWatcher {
	public final RewardActivity activity;
	public boolean scheduled;
	public final Handler handler;
	public MultiTaskRunnable timeoutTask;
	public long timeoutMillis;
	
    public AdTimeoutWatcher(RewardActivity activity) {
			this.activity = activity;
			scheduled = false;
			handler = new Handler(Looper.getMainLooper());
			// The timeout delay is 16000 ms. cancelTimeout restores this same value so the next
			// request starts from it.
			timeoutMillis = 1000L * 16;
	}
	
	/**
	 * Does nothing when no task is pending. Otherwise it unposts the task and clears scheduled, so
	 * a later click can schedule a fresh one.
	 */
	public final void cancelTimeout() {
			MultiTaskRunnable task = timeoutTask;
			if (task != null) {
				handler.removeCallbacks(task);
				timeoutTask =  null;
				scheduled = false;
				timeoutMillis = 1000L * 16;
			}
		}
}

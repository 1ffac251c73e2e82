/*
 * Counts down the time left on an unlocked reward, once a second. Each tick is turned into a
 * remaining-percentage and a clock string for a CountdownListener. When the countdown finishes,
 * the listener is told and the stored expiry for the key is cleared through the Delegate.
 */
package app.rewards;

import callbacks.Delegate;

import android.os.CountDownTimer;

public final class ExpiryCountdown extends CountDownTimer {
	public static final String FORMAT_HMS = "hms";
	public static final String FORMAT_MS = "ms";
	
	public final Delegate plan;
	public final String format;
	public final CountdownListener callback;
	public final String expiryKey;
	
	public ExpiryCountdown(Delegate plans, long duration, String timerFormat, CountdownListener listener, String timerKey) {
		// Ticks every 1000 ms over the given duration.
		super(duration, 1000L);
		plan = plans;
		format = timerFormat;
		callback = listener;
		expiryKey = timerKey;
	}
	
	@Override
	public final void onFinish() {
		// The listener is notified before the expiry entry for expiryKey is removed.
		callback.onFinished();
		plan.clearExpiry(expiryKey);
	}
	
	@Override
	public final void onTick(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000L;
		// share of the 30-minute reward period that is still left
		int percentage = (int) Math.round((double) (1800L - seconds) / 1800L * 100.0);
		
		percentage = Math.max(0, Math.min(percentage, 100));
		percentage = 100 - percentage;
		
		long hours = seconds / 3600L;
		long minutes = seconds % 3600L / 60L;
		long secs = seconds % 60L;

        String timeText;
        // For example, 3725 s left shows "01:02:05" in hms format and "02:05" in ms format. Hours
        // are dropped in ms format, and any other format string gives empty text.
        if (format.equals(FORMAT_HMS)) {
            timeText = String.format("%02d:%02d:%02d", hours, minutes, secs);
        } else if (format.equals(FORMAT_MS)) {
            timeText = String.format("%02d:%02d", minutes, secs);
        } else {
            timeText = "";
        }

		callback.onProgress(percentage, timeText);
	}
}

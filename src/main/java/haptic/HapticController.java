package haptic;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.GameModeSettings;
import app.audiocapture.AudioDataListener;

/**
 * Haptic feedback from the game's audio: every loud moment in the captured playback (a peak above
 * a third of full scale) gives a short vibration, at most one per "panelHapticDelay" ms
 * (100 by default).
 */
public final class HapticController implements AudioDataListener {
    private static final int PEAK_THRESHOLD = 32767 / 3;

    public final Context context;
    public Vibrator vibrator;
    public boolean active = true;
    private long lastVibration;

    public HapticController(Context context) {
        this.context = context;
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onAudioData(short[] data) {
        if (!active || vibrator == null || data == null) {
            return;
        }
        int peak = 0;
        for (short sample : data) {
            peak = Math.max(peak, Math.abs((int) sample));
        }
        long now = System.currentTimeMillis();
        GameModeSettings settings = GameModeSettings.getInstance();
        int delay = settings != null ? settings.prefs.getInt("panelHapticDelay", 100) : 100;
        if (peak >= PEAK_THRESHOLD && now - lastVibration >= delay) {
            lastVibration = now;
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(30L);
            }
        }
    }

    @Override
    public void onError() {
        active = false;
    }

    /**
     * Stops reacting to audio and cancels a running vibration.
     */
    public void stop() {
        active = false;
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Stops and lets go of the vibrator.
     */
    public void release() {
        stop();
        vibrator = null;
    }
}

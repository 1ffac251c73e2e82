/*
 * Turns calibration slider moves into an immediate test vibration and shows the value in the given
 * label. Both screens build the same waveform: no initial delay, a 100 ms pulse, 100 ms of silence
 * and a second 100 ms pulse. Each pulse runs at the slider value clamped to 0..255.
 */
package app.ui.listeners;

import android.os.VibrationEffect;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;

import z.fragment.game_mode.panel.FlashFeedbackActivity;
import z.fragment.game_mode.panel.HapticActivity;

/**
 * kind 0 drives the flash feedback screen and any other kind the haptic screen. Each reacts only
 * to its own calibration slider.
 */
public final class SliderFeedbackListener implements Slider.OnChangeListener {
    public final int kind;
    public final AppCompatActivity activity;
    public final TextView label;

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {

        switch (kind) {
            case 0:
                FlashFeedbackActivity activity1 = (FlashFeedbackActivity) activity;
                if (slider.getId() == activity1.calibrationSlider.getId()) {
                    // The value is truncated, so 127.6 plays and shows as 127. The label shows the
                    // unclamped number, so 300 is displayed while the vibration runs at 255.
                    int amplitude = (int) value;
                    // With no vibrator the label still updates; only the vibration is skipped.
                    if (activity1.vibrator != null) {
                        long duration = 100;
                        long delayBetweenPulses = 100;
                        // Each timing uses the amplitude at the same index, and amplitude 0 means
                        // off. The sequence is: wait 0, vibrate 100, wait 100, vibrate 100.
                        long[] pattern = {0, duration, delayBetweenPulses, duration};
                        int[] amplitudes = new int[4];
                        amplitudes[0] = 0;
                        amplitudes[1] = Math.min(255, Math.max(0, amplitude));
                        amplitudes[2] = 0;
                        amplitudes[3] = Math.min(255, Math.max(0, amplitude));
                        // Repeat index -1 plays the waveform once. createWaveform rejects
                        // amplitudes outside 0..255, which is why the values are clamped above.
                        VibrationEffect effect = VibrationEffect.createWaveform(pattern, amplitudes, -1);
                        activity1.vibrator.vibrate(effect);
                    }
                    label.setText(String.valueOf(amplitude));
                }
                break;
            default:
                HapticActivity activity2 = (HapticActivity) activity;
                if (slider.getId() == activity2.calibrationSlider.getId()) {
                    // Same steps as the flash branch, applied to the haptic screen's slider and
                    // vibrator.
                    int amplitude = (int) value;
                    if (activity2.vibrator != null) {
                        long duration = 100;
                        long delayBetweenPulses = 100;
                        long[] pattern = {0, duration, delayBetweenPulses, duration};
                        int[] amplitudes = new int[4];
                        amplitudes[0] = 0;
                        amplitudes[1] = Math.min(255, Math.max(0, amplitude));
                        amplitudes[2] = 0;
                        // The same clamp applies here, so both screens vibrate at an identical
                        // strength for the same slider value.
                        amplitudes[3] = Math.min(255, Math.max(0, amplitude));
                        VibrationEffect effect = VibrationEffect.createWaveform(pattern, amplitudes, -1);
                        activity2.vibrator.vibrate(effect);
                    }
                    label.setText(String.valueOf(amplitude));
                }
                break;
        }
    }

    public SliderFeedbackListener(AppCompatActivity activity, TextView label, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.label = label;
    }
}

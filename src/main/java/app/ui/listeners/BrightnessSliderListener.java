/*
 * Mirrors the brightness slider's value into its percentage label and saves it under
 * panelBrightnessMaxPercent each time the value changes.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import z.fragment.game_mode.panel.BrightnessActivity;

public final class BrightnessSliderListener implements Slider.OnChangeListener {

    public final BrightnessActivity activity;

    public BrightnessSliderListener(BrightnessActivity activity) {
        this.activity = activity;
    }

    public final void a(Slider slider, float value) {
        // The id check ignores change events from any other slider this listener is attached to.
        if (slider.getId() == activity.brightnessSlider.getId()) {
            TextView valueText = activity.brightnessValueText;
            // The float is truncated toward zero, so 73.9 shows as 73% and stores 73.
            int percent = (int) value;
            valueText.setText(percent + "%");
            activity.settings.editor.putInt("panelBrightnessMaxPercent", percent).apply();
        }
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        a(slider, value);
    }
}

package app.ui.listeners;

import com.google.android.material.slider.Slider;

import z.fragment.game_mode.panel.VolumeBoosterActivity;

/**
 * Change listener of the volume booster's two sliders, which show the one boost: the moved
 * slider's value moves the other, shows as a percentage in the boost value text and is applied.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final VolumeBoosterActivity activity;
    public final Slider first;
    public final Slider second;

    public SliderChangeListener(VolumeBoosterActivity activity, Slider first, Slider second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Slider other = slider == first ? second : first;
        if (other.getValue() != value) {
            other.setValue(value);
        }
        activity.boostValueText.setText((int) value + "%");
        VolumeBoosterHelper.apply(activity.settings, (int) value);
    }
}

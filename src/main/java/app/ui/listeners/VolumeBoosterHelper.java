package app.ui.listeners;

import android.media.audiofx.LoudnessEnhancer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.slider.Slider;

import app.GameModeSettings;
import app.R;
import z.fragment.game_mode.panel.VolumeBoosterActivity;

/**
 * The volume booster's boost: a loudness gain on the output mix (audio session 0), held while the
 * boost is above none, also after the screen is left, and stored under volumeBoostPercent. Made by
 * the screen in its constructor, it shows the stored boost on the slider once the screen is created.
 */
public final class VolumeBoosterHelper implements DefaultLifecycleObserver {
    /** The gain at a boost of 100%: +10 dB, which is heard as twice as loud. */
    public static final int MAX_GAIN_MB = 1000;
    /** The boost the down and up buttons move by, in percent. */
    public static final int STEP_PERCENT = 10;
    static LoudnessEnhancer enhancer;

    public VolumeBoosterHelper(VolumeBoosterActivity activity) {
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        VolumeBoosterActivity activity = (VolumeBoosterActivity) owner;
        boostSlider(activity).setValue(activity.settings.prefs.getInt("volumeBoostPercent", 0));
    }

    private static Slider boostSlider(VolumeBoosterActivity activity) {
        return activity.findViewById(R.id.boost_slider);
    }

    /** Moves the boost slider by steps of STEP_PERCENT, within its range. */
    public static void step(VolumeBoosterActivity activity, int steps) {
        Slider slider = boostSlider(activity);
        float value = slider.getValue() + steps * STEP_PERCENT;
        slider.setValue(Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), value)));
    }

    /** Returns the boost slider to none. */
    public static void reset(VolumeBoosterActivity activity) {
        Slider slider = boostSlider(activity);
        slider.setValue(slider.getValueFrom());
    }

    /** Stores the boost and applies it to the output mix; none releases the effect. */
    public static void apply(GameModeSettings settings, int percent) {
        settings.editor.putInt("volumeBoostPercent", percent).apply();
        if (percent <= 0) {
            if (enhancer != null) {
                enhancer.release();
                enhancer = null;
            }
            return;
        }
        if (enhancer == null) {
            enhancer = new LoudnessEnhancer(0);
        }
        enhancer.setTargetGain(percent * MAX_GAIN_MB / 100);
        enhancer.setEnabled(true);
    }
}

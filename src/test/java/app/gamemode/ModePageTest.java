package app.gamemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowSettings;

import app.R;
import z.activity.MainActivity;
import z.fragment.game_mode.panel.VolumeBoosterActivity;

/** The Mode page of MainActivity and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModePageTest.ShadowAudioEffectV35.class)
public class ModePageTest {
    /** Robolectric lists live audio effects up to SDK 29; this lists them on SDK 35 as well. */
    @Implements(AudioEffect.class)
    public static class ShadowAudioEffectV35 extends ShadowAudioEffect {
        @Implementation(minSdk = 35)
        protected int native_setup(Object effect, String type, String uuid, int priority, int audioSession,
                int deviceType, String deviceAddress, int[] id, Object[] desc, Parcel attributionSource, boolean probe) {
            return super.native_setup(effect, type, uuid, priority, audioSession, id, desc, null);
        }
    }

    private static MainActivity showModePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_mode);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Turns the game panel on as the user does, taps the row and opens the screen it starts. */
    private static <T extends Activity> T openRow(int row, Class<T> type) {
        MainActivity main = showModePage();
        ShadowSettings.setCanDrawOverlays(true);
        main.controlPanel.gamePanelSwitch.performClick();
        main.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static LoudnessEnhancer outputBoost() {
        List<AudioEffect> effects = ShadowAudioEffect.getAudioEffects();
        for (AudioEffect effect : effects) {
            if (effect instanceof LoudnessEnhancer) {
                assertEquals(0, ((ShadowAudioEffect) Shadow.extract(effect)).getAudioSession());
                return (LoudnessEnhancer) effect;
            }
        }
        return null;
    }

    @Test
    public void volumeBoosterButtonsStepTheBoostAppliedToTheOutput() {
        VolumeBoosterActivity screen = openRow(R.id.gm_row_volume, VolumeBoosterActivity.class);
        Slider slider = screen.findViewById(R.id.boost_slider);
        screen.findViewById(R.id.boost_up_button).performClick();
        screen.findViewById(R.id.boost_up_button).performClick();
        screen.findViewById(R.id.boost_down_button).performClick();
        assertEquals("10%", screen.boostValueText.getText().toString());
        assertEquals(10f, slider.getValue(), 0f);
        assertEquals(10f, ((Slider) screen.findViewById(R.id.boost_second_slider)).getValue(), 0f);
        assertTrue(outputBoost().getEnabled());
        assertEquals(100f, outputBoost().getTargetGain(), 0f);

        screen.findViewById(R.id.boost_reset_button).performClick();
        assertEquals("0%", screen.boostValueText.getText().toString());
        assertEquals(0f, slider.getValue(), 0f);
        assertEquals(null, outputBoost());
    }
}

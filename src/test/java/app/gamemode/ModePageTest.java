package app.gamemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Looper;
import android.os.Parcel;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.GameModeSettings;
import app.R;
import z.activity.MainActivity;
import z.billing.BillingActivity;
import z.fragment.game_mode.panel.PanelSettingsActivity;
import z.fragment.game_mode.panel.RotationLockActivity;
import z.fragment.game_mode.panel.ScreencastActivity;
import z.fragment.game_mode.panel.SoundVizActivity;
import z.fragment.game_mode.panel.VolumeBoosterActivity;
import z.fragment.game_mode.panel.meterinfo.MeterInfoActivity;
import z.service.OverlayService;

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

    /** Turns the game panel on as the user does, unless it is on, taps the row and opens the screen it starts. */
    private static <T extends Activity> T openRow(int row, Class<T> type) {
        MainActivity main = showModePage();
        ShadowSettings.setCanDrawOverlays(true);
        if (!main.controlPanel.gamePanelSwitch.isChecked()) {
            main.controlPanel.gamePanelSwitch.performClick();
        }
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

    /** The test's own subscription, still running, as the purchase path stores it. */
    private static GameModeSettings subscribe() {
        GameModeSettings settings = GameModeSettings.getInstance();
        settings.setSubscribed(true);
        settings.editor.putLong("expiryTimeMillis", System.currentTimeMillis() + 86_400_000L).apply();
        return settings;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void soundVizSpinnersAndColourMenuWriteTheirKeys() {
        GameModeSettings settings = subscribe();
        SoundVizActivity screen = openRow(R.id.gm_row_sound_viz, SoundVizActivity.class);
        assertEquals("Bottom", screen.dockedPositionSpinner.getSelectedItem());
        screen.styleSpinner.setSelection(1);
        screen.dockedPositionSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, settings.prefs.getInt("soundVizStyle", 0));
        assertEquals(0, settings.prefs.getInt("soundVizDockedPosition", 1));

        screen.colorButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.gm_color_red));
        assertEquals(Color.RED, settings.prefs.getInt("soundVizColor", -1));
        assertEquals("Red", screen.colorButton.getText().toString());
    }

    @Test
    public void meterOrientationSpinnerWritesItsKey() {
        GameModeSettings settings = subscribe();
        MeterInfoActivity screen = openRow(R.id.gm_row_meter, MeterInfoActivity.class);
        assertEquals("Meter layout", text(screen, R.id.subtitle_text));
        screen.orientationSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Vertical", screen.orientationSpinner.getSelectedItem());
        assertEquals(1, settings.prefs.getInt("panelMeterInfoOrientation", 0));
    }

    @Test
    public void panelShowHideSpinnerWritesItsKey() {
        PanelSettingsActivity screen = openRow(R.id.gm_row_panel, PanelSettingsActivity.class);
        assertEquals(screen.getString(R.string.gm_panel_preview_subtitle), text(screen, R.id.subtitle_text));
        screen.modeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, GameModeSettings.getInstance().prefs.getInt("gamePanelShowHideType", 0));
    }

    @Test
    public void rotationLockAndScreencastScreensShowTheirOwnTexts() {
        RotationLockActivity rotation = openRow(R.id.gm_row_rotation, RotationLockActivity.class);
        assertEquals("Rotation lock", text(rotation, R.id.text_rotation_lock));
        assertEquals(rotation.getString(R.string.gm_rotation_force_desc), text(rotation, R.id.text_lock_desc));
        ScreencastActivity screencast = openRow(R.id.gm_row_screencast, ScreencastActivity.class);
        assertEquals(screencast.getString(R.string.gm_screencast_subtitle), text(screencast, R.id.subtitle_text));
    }

    @Test
    public void modePageComesBackAfterRecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_mode);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity again = controller.get();
        assertEquals(3, ((ViewPager2) again.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(R.id.nav_mode, ((BottomNavigationView) again.findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(again.controlPanel.isResumed());
        assertTrue(again.controlPanel.getView().isShown());
    }


    /** MainActivity on its Mode page, as the bottom navigation shows it. */
    public static GameModeFragment openModePage() {
        return showModePage().controlPanel;
    }

    @Test
    public void rowIsRefusedWhileTheGamePanelIsOff() {
        GameModeFragment page = openModePage();
        page.getView().findViewById(R.id.gm_row_crosshair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Enable GamePanel first!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page.activity).getNextStartedActivity());
    }

    @Test
    public void gamePanelSwitchStartsTheOverlayService() {
        ShadowSettings.setCanDrawOverlays(true);
        GameModeFragment page = openModePage();
        page.gamePanelSwitch.performClick();
        assertTrue(page.settings.prefs.getBoolean("enableGamePanel", false));
        assertEquals(OverlayService.class.getName(),
                shadowOf(page.activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void hapticRowOpensBillingForAnUnpaidUser() {
        ShadowSettings.setCanDrawOverlays(true);
        GameModeFragment page = openModePage();
        page.gamePanelSwitch.performClick();
        page.hapticRow.performClick();
        assertEquals(BillingActivity.class.getName(),
                shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());
    }
}

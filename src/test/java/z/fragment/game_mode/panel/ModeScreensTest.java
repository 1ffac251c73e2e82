/*
 * Opens each settings screen behind a Mode page row and checks the GameModeSettings preference
 * keys that its controls write. Every screen is reached the same way. The Mode page opens with
 * overlays allowed and its game panel switch clicked on, then the row is clicked and the started
 * intent is built into the target activity. Single-choice dialogs, spinners and popup menus are
 * driven directly, with the main looper idled wherever a listener runs posted. The static c_2
 * product list is cleared after each test; app-op modes and a running subscription are set inside
 * the tests that need them.
 */
package z.fragment.game_mode.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.PricingPhases;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;

import app.GameModeSettings;
import app.R;
import app.colorpicker.ColorPickerDialog;
import app.gamemode.GameModeFragment;
import app.gamemode.ModePageTest;
import z.billing.BillingActivity;
import z.fragment.game_mode.panel.meterinfo.MeterInfoActivity;
import z.fragment.game_mode.panel.meterinfo.battery.BatterySettingsActivity;

/** The settings screens behind the Mode page's rows, each writing the prefs the panel reads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ModeScreensTest.ShadowAudioEffectV35.class)
public class ModeScreensTest {
    /** Robolectric lists live audio effects up to SDK 29; this lists them on SDK 35 as well. */
    @Implements(AudioEffect.class)
    public static class ShadowAudioEffectV35 extends ShadowAudioEffect {
        /**
         * On SDK 35 the native setup takes extra device, attribution and probe arguments. This
         * maps the call onto the older shadow signature, dropping those and passing null as the
         * last argument, so LoudnessEnhancer instances are still created and listed.
         */
        @Implementation(minSdk = 35)
        protected int native_setup(Object effect, String type, String uuid, int priority, int audioSession,
                int deviceType, String deviceAddress, int[] id, Object[] desc, Parcel attributionSource, boolean probe) {
            return super.native_setup(effect, type, uuid, priority, audioSession, id, desc, null);
        }
    }

    private static SharedPreferences prefs() {
        return GameModeSettings.getInstance().prefs;
    }

    private static void setWriteSettings(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the WRITE_SETTINGS app-op for this app's uid and package, which decides whether the
        // app counts as allowed to change system settings.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    private static GameModeFragment modePageWithThePanelOn() {
        // Overlays are allowed before the page opens, because the panel switch is clicked right
        // after and every row is reached with the panel on.
        ShadowSettings.setCanDrawOverlays(true);
        GameModeFragment page = ModePageTest.openModePage();
        page.gamePanelSwitch.performClick();
        return page;
    }

    /** The screen that a click on the row opens. */
    private static <T extends Activity> T open(GameModeFragment page, View row, Class<T> type) {
        row.performClick();
        // Idling lets a start posted by the click run before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The screen a Mode page row opens once the game panel is on. */
    private static <T extends Activity> T openRow(int row, Class<T> type) {
        // A fresh Mode page is built on every call.
        GameModeFragment page = modePageWithThePanelOn();
        return open(page, page.getView().findViewById(row), type);
    }

    @After
    public void emptyTheStore() {
        // The haptic test fills this static list; clearing it keeps that subscription product out
        // of later tests.
        c_2.products.clear();
    }

    /** Picks an entry of the single-choice dialog on screen. */
    private static void pick(int which) {
        // The latest dialog must be an AlertDialog with a list. The entry is clicked with its
        // position doubling as its id.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, which, which);
    }

    @Test
    public void brightnessScreenWritesItsSwitchesAndMaximum() {
        BrightnessActivity screen = openRow(R.id.gm_row_brightness, BrightnessActivity.class);
        screen.autoSwitch.performClick();
        screen.lockSwitch.performClick();
        screen.brightnessSlider.setValue(40);
        // The slider writes its value without a looper pass: 40 is stored as the maximum percent
        // and shown as "40%".
        assertTrue(prefs().getBoolean("enablePanelScreenBrightnessAuto", false));
        assertTrue(prefs().getBoolean("enablePanelScreenBrightnessLock", false));
        assertEquals(40, prefs().getInt("panelBrightnessMaxPercent", 100));
        assertEquals("40%", screen.brightnessValueText.getText().toString());
    }

    @Test
    public void crosshairScreenWritesColourTypeLiteModeAndSwitch() {
        CrosshairActivity screen = openRow(R.id.gm_row_crosshair, CrosshairActivity.class);
        MaterialSwitch lite = screen.findViewById(R.id.lite_switch);
        screen.colorSpinner.setSelection(1);
        // A spinner reports a new selection only through a posted callback, hence the idle before
        // the key is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs().getInt("crosshairColorType", 0));

        lite.performClick();
        // Lite mode turns the colour choice off. The crosshair key defaults to on, so one click
        // stores false, which in turn disables the lite switch.
        assertTrue(prefs().getBoolean("panelEnableCrosshairLite", false));
        assertFalse(screen.colorSpinner.isEnabled());
        screen.<MaterialSwitch>findViewById(R.id.switch_crosshair).performClick();
        assertFalse(prefs().getBoolean("panelEnableCrosshair", true));
        assertFalse(lite.isEnabled());
    }

    @Test
    public void engineScreenWritesItsSwitchesAndPickedColour() {
        EngineActivity screen = openRow(R.id.gm_row_engine, EngineActivity.class);
        screen.crashRecoverSwitch.performClick();
        screen.smartStarterSwitch.performClick();
        screen.colorCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The colour card shows a ColorPickerDialog as the screen's first fragment. Clicking that
        // view in its first row and then confirming stores the first preset.
        ColorPickerDialog picker = (ColorPickerDialog) screen.getSupportFragmentManager().getFragments().get(0);
        picker.listView.getChildAt(0).findViewById(2131362084).performClick();
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both engine switches start on, so a single click each stores false.
        assertFalse(prefs().getBoolean("enableEngineCrashRecoverMode", true));
        assertFalse(prefs().getBoolean("enableEngineSmartStarter", true));
        assertEquals(ColorPickerDialog.PRESETS[0], prefs().getInt("engineStartUpColor", 0));
    }

    @Test
    public void flashScreenWritesThePickedDelay() {
        FlashFeedbackActivity screen = openRow(R.id.gm_row_flash, FlashFeedbackActivity.class);
        screen.testButton.performClick();
        pick(2);
        // Entry 2 of the delay list stores index 2 and a delay of 80 ms, which also becomes the
        // test button's label.
        assertEquals(2, prefs().getInt("panelHapticDelayIndex", 0));
        assertEquals(80, prefs().getInt("panelHapticDelay", 0));
        assertEquals("80ms", screen.testButton.getText().toString());
    }

    @Test
    public void hapticScreenOpensAfterASubscriptionIsBoughtAndWritesThePickedDelay() throws Exception {
        // One monthly product with a single offer and pricing phase is put in the static product
        // list of c_2, so that the purchase screen has a row to click.
        ProductDetails monthly = new ProductDetails();
        monthly.c = "gamemode_subs_monthly";
        monthly.f = "Monthly";
        monthly.g = "Every panel feature";
        j_2 offer = new j_2();
        offer.a = "monthly-offer";
        offer.b = new PricingPhases();
        offer.b.b.add(new i_2());
        monthly.j = List.of(offer);
        c_2.products.add(monthly);

        GameModeFragment page = modePageWithThePanelOn();
        // Without a subscription, the haptic row leads to BillingActivity instead of its own
        // screen.
        BillingActivity billing = open(page, page.hapticRow, BillingActivity.class);
        billing.recyclerView.getChildAt(0).performClick();
        // The store reports the purchase the user completed in its flow.
        billing.billingManager.billingClient.listener.onPurchasesUpdated(new f_2(0, ""),
                List.of(new Purchase("{\"productId\":\"gamemode_subs_monthly\",\"purchaseToken\":\"token-1\"}")));
        // Idling lets the reported purchase be handled, after which the same row opens
        // HapticActivity.
        shadowOf(Looper.getMainLooper()).idle();

        HapticActivity screen = open(page, page.hapticRow, HapticActivity.class);
        screen.testButton.performClick();
        pick(3);
        // Entry 3 stores index 3 and 100 ms, one step past the flash screen's 80 ms at entry 2.
        assertEquals(3, prefs().getInt("panelHapticDelayIndex", 0));
        assertEquals(100, prefs().getInt("panelHapticDelay", 0));
        assertEquals("100ms", screen.testButton.getText().toString());
    }

    @Test
    public void netOptimizerScreenWritesCheckUpsAndTheirDelay() {
        NetOptimizerActivity screen = openRow(R.id.gm_row_net, NetOptimizerActivity.class);
        // The delay button stays disabled until server check-ups are on. After that, entry 2 of
        // its list stores 800 ms in place of the default of 500.
        assertFalse(screen.delayButton.isEnabled());
        screen.serverCheckSwitch.performClick();
        assertTrue(prefs().getBoolean("panelEnableNetOptimizerServerCheckUps", false));
        screen.delayButton.performClick();
        pick(2);
        assertEquals(800, prefs().getInt("panelNetOptimizerCheckupDelay", 500));
        assertEquals("800ms", screen.delayButton.getText().toString());
    }

    @Test
    public void rotationLockAsksForWriteSettingsThenWritesItsSwitches() {
        // With the WRITE_SETTINGS app-op ignored, turning rotation lock on cannot succeed at
        // first.
        setWriteSettings(AppOpsManager.MODE_IGNORED);
        RotationLockActivity screen = openRow(R.id.gm_row_rotation, RotationLockActivity.class);
        assertEquals("Rotation lock", text(screen, R.id.text_rotation_lock));
        assertEquals(screen.getString(R.string.gm_rotation_force_desc), text(screen, R.id.text_lock_desc));
        screen.forceModeSwitch.performClick();
        assertTrue(prefs().getBoolean("panelEnableRotationLockForceMode", false));

        screen.rotationLockSwitch.performClick();
        // The click is undone, and a request with code 1112 is started for a result instead.
        assertFalse(screen.rotationLockSwitch.isChecked());
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(1112, request.getIntExtra("requestCode", 0));
        // The op is allowed before the result arrives, and the result code equals the request
        // code, as the explainer returns it. Only then is the switch checked and the key stored.
        setWriteSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(screen).receiveResult(request, 1112, null);
        assertTrue(screen.rotationLockSwitch.isChecked());
        assertTrue(prefs().getBoolean("panelEnableRotationLockMode", false));
    }

    @Test
    public void screencastScreenWritesItsFourSwitches() {
        ScreencastActivity screen = openRow(R.id.gm_row_screencast, ScreencastActivity.class);
        assertEquals(screen.getString(R.string.gm_screencast_subtitle), text(screen, R.id.subtitle_text));
        screen.imgRecSwitch.performClick();
        screen.snapshotSwitch.performClick();
        screen.hideOnSnapshotSwitch.performClick();
        screen.hideOnRecordingSwitch.performClick();
        // Image recognition, snapshot and hide-on-snapshot start on while hide-on-recording starts
        // off, so one click each flips them to the values checked here.
        assertFalse(prefs().getBoolean("panelScreencastEnableImgRec", true));
        assertFalse(prefs().getBoolean("panelScreencastEnableSnapshot", true));
        assertFalse(prefs().getBoolean("panelScreencastEnableHideOnSnapshot", true));
        assertTrue(prefs().getBoolean("panelScreencastEnableHideOnRecording", false));
        assertEquals(View.INVISIBLE, screen.recordIndicator.getVisibility());
    }

    @Test
    public void touchLockScreenWritesItsSwitchesAndAsksForThePhoneState() {
        TouchLockActivity screen = openRow(R.id.gm_row_touch_lock, TouchLockActivity.class);
        screen.timeSwitch.performClick();
        screen.brightnessSwitch.performClick();
        screen.batterySwitch.performClick();
        assertFalse(prefs().getBoolean("panelEnableTouchLockTime", true));
        // Turning the time display off also disables its 24-hour switch.
        assertFalse(screen.time24Switch.isEnabled());
        assertTrue(prefs().getBoolean("panelEnableTouchLockBrightness", false));
        assertTrue(prefs().getBoolean("controlPanelEnableTouchLockBatteryStatus", false));

        // Missed calls need the phone-state permission, so the click starts a request with code
        // 107. Granting the permission before the result comes back lets the switch end up
        // checked.
        screen.missedCallsSwitch.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(107, request.getIntExtra("requestCode", 0));
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(screen).receiveResult(request, 107, null);
        assertTrue(screen.missedCallsSwitch.isChecked());
        assertTrue(prefs().getBoolean("controlPanelEnableTouchLockMissedCalls", false));
    }

    @Test
    public void batteryScreenWritesTheUnitAndFloatingPoint() {
        BatterySettingsActivity screen = openRow(R.id.gm_row_battery, BatterySettingsActivity.class);
        screen.floatingPointSwitch.performClick();
        screen.unitRow.performClick();
        pick(1);
        // Entry 1 of the unit list stores both the Fahrenheit symbol and its index, and the unit
        // row shows the symbol.
        assertTrue(prefs().getBoolean("panelMeterBatteryFloatingPoint", false));
        assertEquals("\u00b0F", prefs().getString("panelMeterBatteryTempUnit", ""));
        assertEquals(1, prefs().getInt("panelMeterBatteryTempUnitIndex", 0));
        assertEquals("\u00b0F", screen.unitText.getText().toString());
    }

    private static LoudnessEnhancer outputBoost() {
        // Searches the live audio effects for a LoudnessEnhancer, which must be attached to
        // session 0, the global output mix. A null return means no enhancer is alive.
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
        // Two steps up and one down leave a net single step. It shows as 10% on both sliders and
        // reaches the output enhancer as a target gain of 100.
        assertEquals("10%", screen.boostValueText.getText().toString());
        assertEquals(10f, slider.getValue(), 0f);
        assertEquals(10f, ((Slider) screen.findViewById(R.id.boost_second_slider)).getValue(), 0f);
        assertTrue(outputBoost().getEnabled());
        assertEquals(100f, outputBoost().getTargetGain(), 0f);

        screen.findViewById(R.id.boost_reset_button).performClick();
        // Reset brings the boost back to 0% and leaves no live enhancer, so outputBoost returns
        // null.
        assertEquals("0%", screen.boostValueText.getText().toString());
        assertEquals(0f, slider.getValue(), 0f);
        assertEquals(null, outputBoost());
    }

    /** The test's own subscription, still running, as the purchase path stores it. */
    private static GameModeSettings subscribe() {
        GameModeSettings settings = GameModeSettings.getInstance();
        settings.setSubscribed(true);
        // The expiry is set one day ahead (86,400,000 ms from now), so the subscription stays
        // running for the whole test.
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
        // The docked position starts at "Bottom". Picking style 1 and position 0, then idling for
        // the spinner callbacks, stores both keys.
        assertEquals("Bottom", screen.dockedPositionSpinner.getSelectedItem());
        screen.styleSpinner.setSelection(1);
        screen.dockedPositionSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, settings.prefs.getInt("soundVizStyle", 0));
        assertEquals(0, settings.prefs.getInt("soundVizDockedPosition", 1));

        screen.colorButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the red item, which stores Color.RED and
        // relabels the button "Red".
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
        // Orientation entry 1 is labelled "Vertical" and is stored as 1 once the spinner callback
        // runs.
        assertEquals("Vertical", screen.orientationSpinner.getSelectedItem());
        assertEquals(1, settings.prefs.getInt("panelMeterInfoOrientation", 0));
    }

    @Test
    public void panelShowHideSpinnerWritesItsKey() {
        PanelSettingsActivity screen = openRow(R.id.gm_row_panel, PanelSettingsActivity.class);
        assertEquals(screen.getString(R.string.gm_panel_preview_subtitle), text(screen, R.id.subtitle_text));
        screen.modeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Show/hide entry 2 is stored as gamePanelShowHideType once the spinner callback runs.
        assertEquals(2, GameModeSettings.getInstance().prefs.getInt("gamePanelShowHideType", 0));
    }
}

/*
 * Drives the floating game panel of OverlayService with a paused Choreographer. Each frames(n)
 * call moves the main looper clock forward n times by 16 ms, running whatever falls due.
 * startService opens the Mode page and flips the switch, then builds the service from the intent
 * the app started. waitForHandle steps frames until the panel controller and its handle exist, and
 * openPanel taps that handle. windows() lists the views held by Robolectric's window manager,
 * which is how the tests see which overlays are up. setUp stores a 45% discharging battery that
 * several panel texts read.
 */
package app.gamemode;

import static app.AppStartTest.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import app.GameModeSettings;
import app.R;
import app.crosshair.CrosshairLiteView;
import app.crosshair.CrosshairOverlay;
import app.overlay3.OverlayPanel;
import app.rewards.GameFeature;
import ui.crosshair.ColorAdapter;
import z.ads.rewards.RewardActivity;
import z.activity.MainActivity;
import z.service.OverlayService;
import z.service.common.audio.AudioProjectionService;

/**
 * The floating game panel as a user reaches it: the Mode page's switch starts OverlayService, its
 * start-up splash ends in the panel's handle, and the handle opens the panel. The panel's frame
 * callback runs every frame, so the clock advances in 16 ms frames instead of idling.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamePanelTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Set by startService; a test that starts the service twice replaces it with the second
     * instance.
     */
    private OverlayService service;

    @Before
    public void setUp() {
        // A paused choreographer delivers frames only as the looper clock moves, so the number of
        // frames(...) calls decides how many frame callbacks run.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowSettings.setCanDrawOverlays(true);
        // Sent before any test step, so the panels find this level as soon as they read the
        // battery.
        sendBattery(45, BatteryManager.BATTERY_STATUS_DISCHARGING);
    }

    /** The sticky broadcast every device holds, as the battery reports it. */
    private void sendBattery(int level, int status) {
        // Sticky, so a receiver registered later is handed this intent at once; with scale 100 a
        // level of 45 shows as "45%".
        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("status", status));
    }

    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // idleFor moves the clock 16 ms and runs every task and frame callback falling due in
            // that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Mode page, game panel switch on, and the service it starts. */
    private void startService() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<BottomNavigationView>findViewById(R.id.navigation).setSelectedItemId(R.id.nav_mode);
        // Five frames let the Mode page's fragment show before its switch is used.
        frames(5);
        main.controlPanel.gamePanelSwitch.performClick();
        // Robolectric only records the start, so the intent is taken and the service is built from
        // it.
        Intent started = shadowOf(application).getNextStartedService();
        service = Robolectric.buildService(OverlayService.class, started).create().startCommand(0, 1).get();
    }

    /** The service started as the switch does, and its splash until the handle shows. */
    private OverlayPanel switchPanelOn() {
        startService();
        return waitForHandle();
    }

    private OverlayPanel waitForHandle() {
        // Waits at most 500 frames, 8 s of looper time; if the handle never appears, null or an
        // unfinished controller is returned and later steps fail.
        for (int i = 0; i < 500 && (service.controller == null || service.controller.collapsedContainer == null); i++) {
            frames(1);
        }
        return service.controller;
    }

    /** The panel opened by a tap on its handle. */
    private OverlayPanel openPanel() {
        OverlayPanel panel = switchPanelOn();
        // Coordinates are in the handle's own space, so (4, 4) is just inside its top-left corner.
        touch(panel.collapsedContainer, 4, 4);
        frames(40);
        return panel;
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart count as a tap, not a long press or a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on a seek bar at the given share of its width. */
    private static void slide(SeekBar bar, float share) {
        // The bar's progress jumps to the tapped point, so a share of 0.75 sets roughly three
        // quarters of its range.
        touch(bar, bar.getWidth() * share, bar.getHeight() / 2f);
    }

    private List<View> windows() {
        // The views added to the window manager, in the order they were added.
        return ((ShadowWindowManagerImpl) Shadow.extract(application.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi") // 1080x2340 px
    public void tappingTheHandleOpensThePanelWithEveryControlOnScreen() throws Exception {
        OverlayPanel panel = switchPanelOn();
        assertTrue(panel.panelClosed);
        touch(panel.collapsedContainer, 4, 4);
        frames(40);
        assertFalse(panel.panelClosed);
        assertEquals(View.GONE, panel.collapsedContainer.getVisibility());
        // Draws the opened panel to target/panel.png.
        writePng(panel.rootFrame, new File("target/panel.png"));

        View[] controls = {panel.brightnessIcon, panel.brightnessSeekBar, panel.autoBrightnessButton,
                panel.autoBrightnessOffButton, panel.opacitySeekBar, panel.killSwitchButton, panel.crosshairButton,
                panel.rotationButton, panel.overlayButton, panel.gameButton, panel.cameraButton, panel.micButton,
                panel.screencastButton, panel.soundButton, panel.volumeButton, panel.netButton};
        Rect[] bounds = new Rect[controls.length];
        for (int i = 0; i < controls.length; i++) {
            bounds[i] = new Rect();
            // Each control must be shown and have a visible area on the screen.
            assertTrue(controls[i].isShown() && controls[i].getGlobalVisibleRect(bounds[i]));
            // Every control must be at least 24 px on each side.
            assertTrue(bounds[i].width() >= 24 && bounds[i].height() >= 24);
            // Each control is checked against every earlier one, 120 pairs for 16 controls, so no
            // two overlap.
            for (int j = 0; j < i; j++) {
                assertFalse(Rect.intersects(bounds[i], bounds[j]));
            }
        }
    }

    @Test
    public void serviceRunsInTheForegroundAndItsSplashMakesWayForTheHandle() {
        startService();
        // The service must be in the foreground under notification id 101, with the game panel
        // text.
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(application.getString(R.string.core_notification_game_panel),
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        // The splash frame is the service's panel until the handle takes over.
        View splash = service.panel.overlayFrame;
        assertTrue(windows().contains(splash));

        OverlayPanel panel = waitForHandle();
        // Steps at most 200 more frames for the splash to clear service.panel.
        for (int i = 0; i < 200 && service.panel != null; i++) {
            frames(1);
        }
        // Exactly three windows remain, in this order: the activity, the handle and the panel
        // root.
        assertEquals(List.of(main.getWindow().getDecorView(), panel.collapsedContainer, panel.rootFrame), windows());
    }

    @Test
    public void hapticButtonRefusesAnUnpaidUser() {
        OverlayPanel panel = openPanel();
        panel.gameButton.performClick();
        assertEquals("Subscription is not active", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(application).getNextStartedActivity());
        assertNull(shadowOf(application).getNextStartedService());
        // After the refusal no activity or service starts, and the panel keeps taking touches.
        assertFalse(panel.ignoreTouch);
    }

    @Test
    public void netOptimizerButtonSendsAnUnpaidUserToTheReward() {
        OverlayPanel panel = openPanel();
        panel.micButton.performClick();
        Intent reward = shadowOf(application).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());
        // The reward screen receives which feature was asked for.
        assertEquals(GameFeature.GAMEMODE_NET_OPTIMIZER, reward.getSerializableExtra("featureName"));
        assertEquals("Subscription or Reward is not active", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(application).getNextStartedService());
        frames(40);
        // After sending the user to the reward screen, the panel is closed within 40 frames.
        assertTrue(panel.panelClosed);
    }

    @Test
    public void barsAndButtonsWorkByClick() {
        // Do-not-disturb access is granted so the panel may change the interruption filter.
        shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationPolicyAccessGranted(true);
        // Auto-rotate starts on, so the change to 0 below shows the button turned it off.
        Settings.System.putInt(application.getContentResolver(), "accelerometer_rotation", 1);
        OverlayPanel panel = openPanel();

        slide(panel.brightnessSeekBar, 0.75f);
        int brightness = panel.brightnessSeekBar.getProgress();
        assertTrue(brightness > 60);
        // Progress 0..100 is mapped to 0..255 and truncated: 75 gives (int) 191.25 = 191.
        assertEquals((int) (brightness / 100f * 255f), Settings.System.getInt(application.getContentResolver(), "screen_brightness", -1));
        slide(panel.opacitySeekBar, 1f);
        AudioManager audio = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        // Taken to its end, this bar sets the music stream to its maximum volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        panel.screencastButton.performClick();
        // This button switches do-not-disturb to alarms only.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS,
                ((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).getCurrentInterruptionFilter());
        panel.overlayButton.performClick();
        assertEquals(0, Settings.System.getInt(application.getContentResolver(), "accelerometer_rotation", -1));

        // The crosshair editor opened and closed with its edit switch off leaves nothing behind
        // for the kill switch to miss.
        panel.crosshairButton.performClick();
        frames(2);
        panel.crosshairButton.performClick();
        frames(2);

        panel.killSwitchButton.performClick();
        frames(1);
        // The kill switch clears the controller, stops the service and leaves only the activity's
        // window.
        assertNull(service.controller);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(List.of(main.getWindow().getDecorView()), windows());
    }

    @Test
    public void meterAndTouchLockShowTheBatteryOfTheBroadcast() {
        // The touch lock's battery status is turned on before the panel opens, so it is shown.
        GameModeSettings.getInstance().editor.putBoolean("controlPanelEnableTouchLockBatteryStatus", true).apply();
        OverlayPanel panel = openPanel();
        panel.rotationButton.performClick();
        panel.netButton.performClick();
        frames(2);
        // 45% comes from the broadcast sent in setUp.
        assertEquals("45%", panel.floatingMenu.statusText.getText().toString());
        // The meter's own refresh, every 3 s, fills in the battery once, with the level icon of a
        // battery that is not charging.
        frames(200);
        // Drawables are different objects, so icons are compared by their centre pixel.
        assertEquals(centre(application.getDrawable(R.drawable.overlay_ic_battery_50)),
                centre(panel.overlayManager.batteryText.getCompoundDrawables()[0]));

        sendBattery(80, BatteryManager.BATTERY_STATUS_CHARGING);
        // One frame is enough for the receivers to get the new sticky broadcast on the main
        // looper.
        frames(1);
        TextView meterBattery = panel.overlayManager.batteryText;
        assertEquals("80%", meterBattery.getText().toString());
        assertNotNull(meterBattery.getCompoundDrawables()[0]);
        assertEquals("80%", panel.floatingMenu.statusText.getText().toString());
        assertNotNull(panel.floatingMenu.statusIcon.getDrawable());
    }

    private static int centre(Drawable icon) {
        // The icons compared here must be BitmapDrawables, or the cast fails.
        Bitmap bitmap = ((BitmapDrawable) icon).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void crosshairEditorStoresItsColourAndReachesFullOpacity() throws Exception {
        // The crosshair is drawn at the opacity stored from an earlier session.
        GameModeSettings.getInstance().editor.putFloat("crossHairOpacity", 128f).apply();
        OverlayPanel panel = openPanel();
        panel.crosshairButton.performClick();
        frames(3);
        CrosshairOverlay crosshair = panel.overlayController;
        // A stored 128f is applied to the crosshair as an alpha of 128.
        assertEquals(128, crosshair.crosshairView.alpha);
        CrosshairLiteView editor = (CrosshairLiteView) crosshair.owner;
        assertTrue(editor.root.isAttachedToWindow());
        editor.root.findViewById(R.id.core_edit_switch).performClick();
        frames(3);
        // The position page with its pad, drawn, and back to the crosshair page.
        Button positionTab = editor.root.findViewById(R.id.core_position_tab);
        positionTab.performClick();
        frames(2);
        writePng(editor.root, new File("target/crosshair_position.png"));
        // The pad's down arrow moves the crosshair one step and stores where it went.
        editor.root.findViewById(R.id.overlay_position_down).performClick();
        // One step of the down arrow moves the crosshair from 0 to 1, and the new Y is stored.
        assertEquals(1f, crosshair.crosshairView.getY(), 0f);
        assertEquals(1f, GameModeSettings.getInstance().getY(), 0f);
        positionTab.performClick();
        frames(2);

        slide(editor.opacitySeekBar, 1f);
        // A tap at the bar's end gives its maximum of 255, which becomes the crosshair's alpha.
        assertEquals(255, editor.opacitySeekBar.getProgress());
        assertEquals(255, crosshair.crosshairView.alpha);

        RecyclerView colours = editor.crosshairPanel.findViewById(R.id.core_color_list);
        colours.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The colour row's adapter position is stored as the selected colour.
        assertEquals(3, GameModeSettings.getInstance().prefs.getInt("selectedCrosshairColorPosition", 0));

        Button reset = editor.root.findViewById(R.id.core_style_tab);
        assertEquals("Reset", reset.getText().toString());
        slide(editor.opacitySeekBar, 0.5f);
        reset.performClick();
        // Reset brings opacity back to 255 from the half-way value set just before.
        assertEquals(255, editor.opacitySeekBar.getProgress());

        // Closed and opened again, the editor and the crosshair come back in the stored colour.
        panel.crosshairButton.performClick();
        frames(2);
        panel.crosshairButton.performClick();
        frames(3);
        CrosshairLiteView reopened = (CrosshairLiteView) panel.overlayController.owner;
        assertEquals(3, reopened.colorAdapter.selectedPosition);
        // The reopened editor marks position 3 and the crosshair is drawn in
        // ColorAdapter.colors[3].
        assertEquals(ColorAdapter.colors[3], panel.overlayController.getCrosshairColor());
    }

    @Test
    public void switchingThePanelOffTakesEveryWindowDown() {
        OverlayPanel panel = openPanel();
        // The crosshair editor closed with its edit switch off takes the crosshair's window along.
        panel.crosshairButton.performClick();
        frames(2);
        View crosshair = panel.overlayController.crosshairView;
        // With the editor open, the crosshair has a window of its own.
        assertTrue(windows().contains(crosshair));
        panel.crosshairButton.performClick();
        frames(2);
        assertFalse(windows().contains(crosshair));

        panel.rotationButton.performClick();
        panel.crosshairButton.performClick();
        panel.netButton.performClick();
        frames(3);
        // With these panels open there are at least seven windows to take down.
        assertTrue(windows().size() >= 7);

        main.controlPanel.gamePanelSwitch.performClick();
        frames(2);
        // Switching off stores false for enableGamePanel, leaves only the activity's window and
        // stops the service.
        assertFalse(GameModeSettings.getInstance().prefs.getBoolean("enableGamePanel", true));
        assertEquals(List.of(main.getWindow().getDecorView()), windows());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void switchingThePanelOffOnAndOffDuringTheSplashTakesTheNewSplashDown() {
        startService();
        // 100 frames into the first splash before the switch goes off and on again.
        frames(100);
        main.controlPanel.gamePanelSwitch.performClick();
        main.controlPanel.gamePanelSwitch.performClick();
        // Turning the switch on again starts the service once more, and the new instance replaces
        // the field.
        service = Robolectric.buildService(OverlayService.class, shadowOf(application).getNextStartedService())
                .create().startCommand(0, 1).get();
        // The first splash's pulse ends while the second one's still runs.
        frames(320);
        View splash = service.panel.overlayFrame;
        main.controlPanel.gamePanelSwitch.performClick();
        frames(60);
        // The second splash must be taken down when the switch goes off.
        assertFalse(windows().contains(splash));
    }

    @Test
    public void audioProjectionServiceDeclaresTheTypesItStartsWith() throws Exception {
        ServiceInfo info = application.getPackageManager().getServiceInfo(
                new ComponentName(application, AudioProjectionService.class), 0);
        int startedWith = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION | ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE;
        // The mask keeps only these two bits, so other declared types do not affect the check;
        // both must be declared.
        assertEquals(startedWith, info.getForegroundServiceType() & startedWith);
    }

    @Test
    public void mainScreenHearsTheOverlayStatus() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.toolbarHelper.show();
        // A status of 0 must hide the toolbar helper; setPackage limits the broadcast to the app's
        // own package.
        application.sendBroadcast(new Intent("action_overlay_status").putExtra("overlay_status", 0)
                .setPackage(application.getPackageName()));
        frames(1);
        assertFalse(main.toolbarHelper.isShowing());
    }
}

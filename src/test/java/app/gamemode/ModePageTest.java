/*
 * Robolectric tests that drive MainActivity to its Mode page through the bottom navigation and
 * check the game-panel switch, the rows it gates, and that the page still works after a
 * re-creation or a landscape configuration change. openModePage and recreateAfter build the
 * activity, select pages and idle the main looper so posted fragment work and toasts have landed
 * before any assertion. assertModePageAnswers is the shared check run on each rebuilt or rotated
 * activity. Tests that turn the panel on first grant overlay permission through ShadowSettings.
 */
package app.gamemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import ads.RewardedLoadCallback;
import app.HostStorage;
import app.R;
import app.rewards.GameFeature;
import app.ui.netoptimizer.LauncherPageTest;
import z.activity.MainActivity;
import z.ads.rewards.RewardActivity;
import z.billing.BillingActivity;
import z.fragment.game_mode.panel.CrosshairActivity;
import z.service.OverlayService;
import z.service.netoptimizer.dns.DNSService;
import z.service.screencast.ScreencastService;

/**
 * The Mode page of MainActivity: its game-panel switch, its rows, and the page after a rotation or
 * a re-creation.
 */
@RunWith(RobolectricTestRunner.class)
public class ModePageTest {
    /** MainActivity on its Mode page, as the bottom navigation shows it. */
    public static GameModeFragment openModePage() {
        // setup() takes the activity through create, start and resume, so the navigation view
        // exists before an item is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_mode);
        // Selecting an item leaves fragment and pager work queued on the main looper; idling it
        // attaches controlPanel and creates its view before the caller clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return main.controlPanel;
    }

    @Test
    public void rowIsRefusedWhileTheGamePanelIsOff() {
        GameModeFragment page = openModePage();
        // No step here turns the panel on, so the crosshair row is expected to answer with a toast
        // instead of opening CrosshairActivity.
        page.getView().findViewById(R.id.gm_row_crosshair).performClick();
        // The toast is posted, so the looper has to run before the latest toast text can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Enable GamePanel first!", ShadowToast.getTextOfLatestToast());
        // The refusal must also start no activity at all.
        assertNull(shadowOf(page.activity).getNextStartedActivity());
    }

    @Test
    public void gamePanelSwitchStartsTheOverlayService() {
        // Overlay permission is granted before the page is built so the switch click reaches the
        // service start checked below.
        ShadowSettings.setCanDrawOverlays(true);
        GameModeFragment page = openModePage();
        page.gamePanelSwitch.performClick();
        // One click has two effects, both checked: enableGamePanel is stored as true and
        // OverlayService is started.
        assertTrue(page.settings.prefs.getBoolean("enableGamePanel", false));
        assertEquals(OverlayService.class.getName(),
                shadowOf(page.activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void hapticRowOpensBillingForAnUnpaidUser() {
        ShadowSettings.setCanDrawOverlays(true);
        GameModeFragment page = openModePage();
        // The panel is switched on first so the haptic click gets past the panel check; with no
        // purchase recorded, the activity it starts is BillingActivity.
        page.gamePanelSwitch.performClick();
        page.hapticRow.performClick();
        assertEquals(BillingActivity.class.getName(),
                shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Android re-creates MainActivity from its saved state, as after a theme switch. */
    @Test
    public void recreatingOnTheModePageKeepsItWithItsCaptionAndRows() {
        assertModePageAnswers(recreateAfter(R.id.nav_mode));
    }

    /** The Recorder's settings tab, which has no constructor without arguments, is made again too. */
    @Test
    public void recreatingAfterARecorderVisitKeepsTheModePage() {
        // A primary storage volume is added before the Recorder page is visited.
        HostStorage.addPrimaryVolume();
        assertModePageAnswers(recreateAfter(R.id.nav_recorder, R.id.nav_mode));
    }

    /** MainActivity after a visit to the given pages and a re-creation on the last one. */
    private static MainActivity recreateAfter(int... items) {
        // The controller is kept because recreate() is called on it, and after that only
        // controller.get() returns the new instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        for (int item : items) {
            // Each item is clicked and the looper idled before the next, so the pages are created
            // in order and the re-creation happens on the last one.
            main.findViewById(item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // recreate() saves the activity's state, destroys it and builds a new instance from that
        // saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A different instance proves the later checks run on restored fragments and not on the
        // originals.
        assertNotSame(main, controller.get());
        return controller.get();
    }

    /** The re-created Recorder and Launcher pages start a recording and the net optimizer. */
    @Test
    public void recreatedRecorderAndLauncherPagesStartTheirServices() {
        HostStorage.addPrimaryVolume();
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = recreateAfter(R.id.nav_recorder);
        // The recording button asks for capture consent through startActivityForResult; the test
        // answers with RESULT_OK and its own Intent.
        main.panelFragment.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent consent = new Intent();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, consent);
        Intent recording = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(ScreencastService.class.getName(), recording.getComponent().getClassName());
        // The consent Intent must arrive unchanged as the "data" extra of the ScreencastService
        // start.
        assertSame(consent, recording.getParcelableExtra("data"));

        // The net optimizer is unlocked first through RewardActivity with
        // LauncherPageTest.WatchedAd, which grants its reward as soon as it is shown.
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, new Intent(main, RewardActivity.class)
                .putExtra("featureName", GameFeature.GAMEMODE_NET_OPTIMIZER)).setup().get();
        reward.actionButton.performClick();
        new RewardedLoadCallback(reward.rewardAdLoader, reward).onAdLoaded(new LauncherPageTest.WatchedAd());
        // The second re-creation lands on the Launcher page after a Recorder visit, so the net
        // optimizer starts from a rebuilt fragment.
        main = recreateAfter(R.id.nav_recorder, R.id.nav_launcher);
        main.mainFragment.actionLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The consent request is answered with RESULT_OK and no data; idling lets the result reach
        // the page, which starts DNSService and shows "Connecting…".
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DNSService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals("Connecting…", main.mainFragment.timeLeftText.getText().toString());
    }

    /** The Mode page is shown and named, its item is selected, and its rows and switch answer. */
    private static void assertModePageAnswers(MainActivity main) {
        // After the rebuild, pager position 3, the "Mode" caption and the selected nav_mode item
        // must all agree.
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Mode", ((TextView) main.findViewById(R.id.sectionView)).getText().toString());
        assertEquals(R.id.nav_mode, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        GameModeFragment page = main.controlPanel;
        // isResumed together with isShown rules out a restored fragment that exists but is not
        // resumed or not visible.
        assertTrue(page.isResumed() && page.getView().isShown());
        page.getView().findViewById(R.id.gm_row_crosshair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same row is tried twice: refused while the panel is off, then opening
        // CrosshairActivity once the switch is on, which proves the restored switch still controls
        // the rows.
        assertEquals("Please Enable GamePanel first!", ShadowToast.getTextOfLatestToast());
        ShadowSettings.setCanDrawOverlays(true);
        page.gamePanelSwitch.performClick();
        assertEquals(OverlayService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        page.getView().findViewById(R.id.gm_row_crosshair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CrosshairActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turningTheDeviceAfterEveryPageKeepsTheModePageWithItsCaptionAndRows() {
        HostStorage.addPrimaryVolume();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Every page is visited first, so each page's fragment exists when the configuration
        // changes.
        for (int item : new int[]{R.id.nav_recorder, R.id.nav_activity, R.id.nav_launcher, R.id.nav_mode}) {
            main.findViewById(item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // "+land" adds landscape to the current qualifiers, and configurationChange() delivers the
        // new configuration to the running activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();

        // Unlike the recreate tests, the rotation keeps the same MainActivity instance.
        assertSame(main, controller.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, main.getResources().getConfiguration().orientation);
        assertModePageAnswers(main);
    }
}

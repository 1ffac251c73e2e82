package app.gamemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import app.HostStorage;
import app.R;
import z.activity.MainActivity;
import z.billing.BillingActivity;
import z.service.OverlayService;

/** The Mode page of MainActivity: its game-panel switch, its rows, and the page after a rotation. */
@RunWith(RobolectricTestRunner.class)
public class ModePageTest {
    /** MainActivity on its Mode page, as the bottom navigation shows it. */
    public static GameModeFragment openModePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_mode);
        shadowOf(Looper.getMainLooper()).idle();
        return main.controlPanel;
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

    @Test
    public void turningTheDeviceAfterEveryPageKeepsTheModePageWithItsCaptionAndRows() {
        HostStorage.addPrimaryVolume();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        for (int item : new int[]{R.id.nav_recorder, R.id.nav_activity, R.id.nav_launcher, R.id.nav_mode}) {
            main.findViewById(item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(main, controller.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, main.getResources().getConfiguration().orientation);
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Mode", ((TextView) main.findViewById(R.id.sectionView)).getText().toString());
        GameModeFragment page = main.controlPanel;
        assertTrue(page.isResumed() && page.getView().isShown());
        page.getView().findViewById(R.id.gm_row_crosshair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Enable GamePanel first!", ShadowToast.getTextOfLatestToast());
        ShadowSettings.setCanDrawOverlays(true);
        page.gamePanelSwitch.performClick();
        assertEquals(OverlayService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}

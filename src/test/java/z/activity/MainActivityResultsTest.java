/*
 * Robolectric tests of how MainActivity passes activity results on to the page that asked for
 * them, and how it shows a stored subscription at start. Each test seeds shared state first (a
 * storage volume, GameModeSettings keys or the shadow VPN prepare result) and then starts the
 * activity. It then drives a page into a request and feeds the answer back with receiveResult. The
 * subscription tests also wait for the background expiry check through finishBackgroundWork before
 * asserting on it.
 */
package z.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadows.StorageVolumeBuilder;

import app.GameModeSettings;
import app.R;
import app.panel.ScreencastSettingsFragment;
import dialogs.OptionPickerDialog;
import validation.AsyncValidator;

/** What MainActivity hands on to its pages, and the subscription state it shows at start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityResultsTest {
    /**
     * Sets up MainActivity and idles the main looper, so work posted during creation has run
     * before the test looks at it.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Selecting the item and idling lets the page be created and resumed before the caller uses
     * its fields.
     */
    private static void showPage(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the expiry check: the background worker runs its tasks in order. */
    private static void finishBackgroundWork() throws InterruptedException {
        // Set only by the marker task's onResult; it is polled from this thread below.
        AtomicBoolean done = new AtomicBoolean();
        // An empty task queued behind the expiry check: since tasks run in order, its result means
        // the check has finished.
        new AsyncValidator<Void, Void>() {
            @Override
            public void onResult(Void result) {
                done.set(true);
            }
        }.execute(null);
        // Polls up to 500 times with 10 ms sleeps, about five seconds. Each pass idles the main
        // looper so results posted there are delivered; the assert fails the test if the marker
        // never arrives.
        for (int i = 0; i < 500 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.get());
    }

    @Test
    public void grantedPermissionsReachThePageThatAsked() {
        // Host setup: the device's primary storage volume, which the recorder's settings list.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        MainActivity main = start();
        // Recorder, Settings tab, Audio source: Microphone, without the microphone permission.
        showPage(main, R.id.nav_recorder);
        // The tab change is posted, so the looper is idled before the settings fragment is read.
        main.panelFragment.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ScreencastSettingsFragment settings = main.panelFragment.settingsFragment;
        settings.audioSourceRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager dialogs = settings.getChildFragmentManager();
        OptionPickerDialog picker = (OptionPickerDialog) dialogs.findFragmentByTag("this");
        // Position 1 is Microphone; without RECORD_AUDIO the picker starts a permission request
        // for result instead of saving at once.
        picker.listView.performItemClick(null, 1, 1);
        Intent micRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        // The request carries 109 as its "requestCode" extra, and the same number is handed back
        // below as the result.
        assertEquals(109, micRequest.getIntExtra("requestCode", -1));
        // The permission is granted before the result arrives, so the page finds it granted and
        // saves source 1, the picked position.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(main).receiveResult(micRequest, 109, null);
        assertEquals(1, main.prefs.prefs.getInt("screencastAudioSource", -1));
        assertEquals("Microphone", settings.audioSourceText.getText().toString());

        // Mode, game-panel switch, without "display over other apps".
        showPage(main, R.id.nav_mode);
        main.controlPanel.gamePanelSwitch.performClick();
        // Without overlay permission the click leaves the switch off and starts a request for that
        // permission.
        assertFalse(main.controlPanel.gamePanelSwitch.isChecked());
        Intent overlayRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        ShadowSettings.setCanDrawOverlays(true);
        // Only after overlays are allowed and the result is delivered does the switch turn on and
        // "enableGamePanel" get saved.
        shadowOf(main).receiveResult(overlayRequest, 101, null);
        assertTrue(main.controlPanel.gamePanelSwitch.isChecked());
        assertTrue(main.prefs.prefs.getBoolean("enableGamePanel", false));
    }

    @Test
    public void refusedVpnConsentReturnsTheLauncherToTapToConnect() {
        GameModeSettings settings = GameModeSettings.getInstance();
        // Unlocks the net optimizer reward for one more hour (3,600,000 ms), so the launcher's
        // connect action goes ahead.
        settings.editor.putStringSet("unlockedRewards", Set.of("GAMEMODE_NET_OPTIMIZER"))
                .putLong("rewardExpiryTime_GAMEMODE_NET_OPTIMIZER", System.currentTimeMillis() + 3_600_000L).apply();
        // A non-null prepare result makes VpnService.prepare return a consent intent, so the
        // launcher has to ask for consent.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        MainActivity main = start();
        main.mainFragment.actionLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The checking bar stays shown while consent is pending.
        assertEquals(View.VISIBLE, main.mainFragment.checkingBar.getVisibility());

        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        // Refusing consent must reset the label and hide the bar.
        shadowOf(main).receiveResult(consent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tap to connect", main.mainFragment.timeLeftText.getText().toString());
        assertEquals(View.INVISIBLE, main.mainFragment.checkingBar.getVisibility());
    }

    @Test
    public void storedRunningSubscriptionShowsProAndIsKept() throws Exception {
        GameModeSettings settings = GameModeSettings.getInstance();
        settings.setSubscribed(true);
        // The expiry lies one day (86,400,000 ms) ahead, so the background check must keep the
        // subscription.
        settings.editor.putLong("expiryTimeMillis", System.currentTimeMillis() + 86_400_000L).apply();
        MainActivity main = start();
        assertEquals("PRO", main.proLabel.getText().toString());
        finishBackgroundWork();
        // The label must still read "PRO" after the background check has run.
        assertEquals("PRO", main.proLabel.getText().toString());
        assertTrue(settings.isSubscribed());
    }

    @Test
    public void storedSubscriptionPastItsExpiryIsClearedAtStart() throws Exception {
        GameModeSettings settings = GameModeSettings.getInstance();
        settings.setSubscribed(true);
        // The expiry lies one second in the past, so the background check must clear the flag and
        // blank the label.
        settings.editor.putLong("expiryTimeMillis", System.currentTimeMillis() - 1000L).apply();
        MainActivity main = start();
        finishBackgroundWork();
        assertFalse(settings.isSubscribed());
        assertEquals("", main.proLabel.getText().toString());
    }
}

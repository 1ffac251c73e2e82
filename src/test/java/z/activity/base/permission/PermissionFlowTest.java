/*
 * Drives the permission path end to end under Robolectric. A feature screen starts
 * PermissionActivity for a result with a "requestCode" extra. The explainer then either finishes
 * on its own, returning that code, or asks the system, and a denial is stored in the
 * GameModeSettings prefs. OverlayPermissionActivity is checked as a trampoline that starts a
 * consent screen and broadcasts its answer. The Recorder subclass captures what
 * BaseActivity.checkPermission reports for each code. Idling the main looper is what lets delayed
 * finishes, posted callbacks and broadcasts run before each assertion.
 */
package z.activity.base.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import app.GameModeSettings;
import z.activity.MainActivity;
import z.activity.base.BaseActivity;

/** The one path every feature asks its permission through. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    @Test
    public void storageRequestFromMainOpensExplainerThatFinishesWithTheCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.requestPermission(104);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(104, request.getIntExtra("requestCode", -1));

        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        // The explainer shows its first message, then finishes by itself once two seconds of
        // main-looper time pass. The result code it returns is the request code, 104, not
        // RESULT_OK.
        assertEquals(screen.getString(2131952179), screen.messageText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        assertEquals(104, shadowOf(screen).getResultCode());
        // Handing that result back to MainActivity with 104 as the result code is what leaves 104
        // in pendingRequestCode.
        shadowOf(main).receiveResult(request, 104, null);
        assertEquals(104, main.pendingRequestCode);
    }

    @Test
    public void deniedRequestIsRememberedAndLeadsToTheSettingsPage() {
        Intent request = new Intent().putExtra("requestCode", 113);
        // Built straight from an intent, without MainActivity, so only the explainer's own
        // handling of code 113 is exercised.
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        screen.primaryButton.performClick();
        // The runtime request reuses the screen's request code, so the denial below is delivered
        // under 113 as well.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(113, asked.requestCode);
        screen.onRequestPermissionsResult(113, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The denial is kept under a per-permission key in the GameModeSettings prefs. The message
        // then changes, and the screen stays open for a second try.
        assertTrue(GameModeSettings.getInstance().prefs.getBoolean("permissionDinedFor_LOCATION", false));
        assertEquals(screen.getString(2131952180), screen.messageText.getText().toString());
        assertFalse(screen.isFinishing());

        // Asked again after a denial the system no longer shows: the app's settings page opens.
        screen.primaryButton.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void trampolineHandsTheConsentOnToReceivers() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        };
        // Registered before the trampoline runs. Robolectric delivers the broadcast only when the
        // main looper is idled below.
        context.registerReceiver(receiver, new IntentFilter("com.samplestudio.game.ACTION_MEDIA_PROJECTION_STATUS"), Context.RECEIVER_NOT_EXPORTED);
        OverlayPermissionActivity trampoline = Robolectric.buildActivity(OverlayPermissionActivity.class,
                new Intent().putExtra("requestCode", 200)).setup().get();
        Intent consent = shadowOf(trampoline).getNextStartedActivityForResult().intent;
        Intent data = new Intent().putExtra("token", 7);
        shadowOf(trampoline).receiveResult(consent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();

        // One broadcast per answer: it carries the trampoline's request code and nests the consent
        // data intent as a parcelable extra. The trampoline finishes after sending it.
        assertEquals(1, received.size());
        assertEquals(200, received.get(0).getIntExtra("requestCode", -1));
        Intent handedOn = received.get(0).getParcelableExtra("com.samplestudio.game.ACTION_MEDIA_PROJECTION_DATA");
        assertEquals(7, handedOn.getIntExtra("token", 0));
        assertTrue(trampoline.isFinishing());

        OverlayPermissionActivity refused = Robolectric.buildActivity(OverlayPermissionActivity.class,
                new Intent().putExtra("requestCode", 100)).setup().get();
        // A cancelled answer still broadcasts, as the second received intent, but without the data
        // extra even though data was passed in.
        shadowOf(refused).receiveResult(shadowOf(refused).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, data);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(received.get(1).getParcelableExtra("com.samplestudio.game.ACTION_MEDIA_PROJECTION_DATA"));
    }

    /** Records what BaseActivity.checkPermission reports. */
    public static class Recorder extends BaseActivity {
        final List<String> reports = new ArrayList<>();

        @Override
        public void onPermissionGranted(int type) {
            reports.add("granted " + type);
        }

        @Override
        public void onPermissionDenied(int type) {
            reports.add("denied " + type);
        }
    }

    @Test
    public void checkPermissionMapsCodesToTypes() {
        Recorder activity = Robolectric.buildActivity(Recorder.class).setup().get();
        // Phone-state and overlay access are granted up front. RECORD_AUDIO is granted only after
        // the first six calls, so the later type-16 report comes back granted after the earlier
        // one was denied.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        activity.checkPermission(107);
        activity.checkPermission(1012);
        activity.checkPermission(1112);
        activity.checkPermission(101);
        activity.checkPermission(113);
        activity.checkPermission(109);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.checkPermission(0);
        activity.checkPermission(105);
        activity.checkPermission(999);
        // Nine codes yield seven reports compared in call order, so two of the codes report
        // nothing at all.
        assertEquals(List.of("granted 10", "granted 5", "granted 6", "granted 2", "denied 11",
                "denied 16", "granted 16"), activity.reports);
    }
}

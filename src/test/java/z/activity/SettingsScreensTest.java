/*
 * Robolectric tests that open the settings hub from MainActivity's toolbar menu and follow its
 * rows to their screens. The helper open checks that a started intent names the expected activity
 * class and then builds that activity from it. Each step therefore replays the intent the previous
 * screen really produced. The tests cover the about screen's version and recreation, the update
 * switches' preference keys, the battery-optimization round trip, the privacy fallback,
 * issue-report checks and attachment, and the tutorial's section and guides.
 */
package z.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import app.GameModeSettings;
import app.R;
import z.activity.settings.AboutActivity;
import z.activity.settings.AppUpdateActivity;
import z.activity.settings.AvoidUnexpectedStopActivity;
import z.activity.settings.BatteryOptimizationActivity;
import z.activity.settings.PrivacyPolicyActivity;
import z.activity.settings.ReportIssueActivity;
import z.activity.settings.TutorialActivity;
import z.activity.tutorial.GameModeDownloadActivity;
import z.activity.tutorial.GameModeTutorialActivity;

/** The settings hub, reached from the launcher's toolbar menu, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Fails at once when the intent targets another class, then sets up that activity with the
     * intent so its extras reach it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static SettingActivity openHub() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fires the toolbar's settings item, which starts the hub.
        shadowOf(main).clickMenuItem(R.id.main_settings);
        return open(SettingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Clicks a hub row and returns the intent it started, or null if it started nothing.
     */
    private static Intent clickRow(SettingActivity hub, int row) {
        hub.findViewById(row).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void hubRowsOpenTheirScreens() {
        SettingActivity hub = openHub();
        assertEquals(AvoidUnexpectedStopActivity.class.getName(), clickRow(hub, R.id.row_avoid_stop).getComponent().getClassName());
        assertEquals(TutorialActivity.class.getName(), clickRow(hub, R.id.row_tutorial).getComponent().getClassName());
        assertEquals(ReportIssueActivity.class.getName(), clickRow(hub, R.id.row_report_issue).getComponent().getClassName());

        AboutActivity about = open(AboutActivity.class, clickRow(hub, R.id.row_about));
        AboutActivity.AboutPreferenceFragment versions = (AboutActivity.AboutPreferenceFragment)
                about.getSupportFragmentManager().findFragmentById(2131362304);
        assertEquals("0.1.0", versions.findPreference("pref_application_version").getSummary().toString());

        // Turned, the screen still holds one list of versions.
        ActivityController<AboutActivity> turned = Robolectric.buildActivity(AboutActivity.class, about.getIntent()).setup();
        // Recreating stands in for a configuration change; exactly one fragment afterwards means
        // the restored preference fragment is not joined by a second one.
        turned.recreate();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void appUpdateSwitchesWriteTheirKeys() {
        AppUpdateActivity screen = open(AppUpdateActivity.class, clickRow(openHub(), R.id.row_app_update));
        // Auto-install starts enabled, and each key is read with default true, so a key that was
        // never written would fail the check.
        assertTrue(screen.autoInstallSwitch.isEnabled());
        screen.autoInstallSwitch.performClick();
        assertFalse(GameModeSettings.getInstance().prefs.getBoolean("appUpdateManagerAutoInstall", true));
        screen.smartManagerSwitch.performClick();
        assertFalse(GameModeSettings.getInstance().prefs.getBoolean("enableAppUpdateSmartManager", true));
        // Turning the smart manager off also disables the auto-install switch.
        assertFalse(screen.autoInstallSwitch.isEnabled());
    }

    @Test
    public void avoidStopOpensTheBatteryPageAndShowsTheOutcome() {
        AvoidUnexpectedStopActivity screen = open(AvoidUnexpectedStopActivity.class, clickRow(openHub(), R.id.row_avoid_stop));
        assertEquals(screen.getString(2131951889), screen.actionButton.getText().toString());
        screen.actionButton.performClick();
        Intent batteryRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
        BatteryOptimizationActivity battery = open(BatteryOptimizationActivity.class, batteryRequest);

        // Registers a settings activity that resolves the system battery-optimization intent, so
        // the battery screen has something to start.
        Intent system = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "BatterySettings";
        shadowOf(battery.getPackageManager()).addResolveInfoForIntent(system, settingsApp);
        battery.findViewById(2131362927).performClick();
        Intent opened = shadowOf(battery).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, opened.getAction());
        shadowOf(battery).receiveResult(opened, Activity.RESULT_CANCELED, null);
        // The battery screen finishes when the system page returns, even with RESULT_CANCELED.
        assertTrue(battery.isFinishing());

        // Once the app is ignoring battery optimizations, the returning result makes the
        // avoid-stop screen check again and change its button text.
        shadowOf((PowerManager) screen.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(screen.getPackageName(), true);
        shadowOf(screen).receiveResult(batteryRequest, Activity.RESULT_CANCELED, null);
        assertEquals(screen.getString(2131951661), screen.actionButton.getText().toString());
    }

    @Test
    public void privacyRowFallsBackToThePolicyPage() {
        SettingActivity hub = openHub();
        // With activity checking on, starting an intent nothing resolves throws, so the privacy
        // row falls back to the in-app policy page.
        shadowOf(hub.getApplication()).checkActivities(true);
        PrivacyPolicyActivity policy = open(PrivacyPolicyActivity.class, clickRow(hub, R.id.row_privacy_policy));
        // The fallback page loads the policy bundled in the app's assets.
        assertEquals("file:///android_asset/policy.html", shadowOf(policy.webView).getLastLoadedUrl());
    }

    @Test
    public void reportIssueChecksItsFieldsAndSendsWithTheAttachment() {
        ReportIssueActivity screen = open(ReportIssueActivity.class, clickRow(openHub(), R.id.row_report_issue));
        screen.detailsInput.setText("The panel does not open");
        screen.findViewById(2131362000).performClick();
        // With the title empty, sending starts nothing and puts an error on the title field.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(2131952301), screen.titleInput.getError().toString());

        screen.findViewById(2131361999).performClick();
        // The attach button starts a picker for result; returning a file Uri shows its name in the
        // status view.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri picture = Uri.fromFile(new File("/sdcard/Pictures/panel.png"));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(screen.statusView.getText().toString().endsWith("panel.png"));

        screen.titleInput.setText("Panel");
        screen.detailsInput.setText("The panel does not open");
        screen.findViewById(2131362000).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        Bundle extras = mail.getExtras();
        boolean attached = false;
        boolean titled = false;
        // Searches every extra by value, so the check holds whatever keys carry the attachment and
        // the subject.
        for (String key : extras.keySet()) {
            attached |= picture.equals(extras.get(key));
            titled |= "Panel".equals(extras.get(key));
        }
        assertTrue(attached && titled);
        // A successful send clears the title field.
        assertEquals("", screen.titleInput.getText().toString());
    }

    @Test
    public void tutorialOpensItsSectionAndBothGuides() {
        TutorialActivity screen = open(TutorialActivity.class, clickRow(openHub(), R.id.row_tutorial));
        screen.expandableLayout.getChildAt(0).performClick();
        // Idling 300 ms lets the delayed expansion finish before the flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(screen.expandableLayout.expanded);

        screen.firstCard.performClick();
        // Each card must start its own guide; open fails if the class differs.
        open(GameModeTutorialActivity.class, shadowOf(screen).getNextStartedActivity());
        screen.secondCard.performClick();
        open(GameModeDownloadActivity.class, shadowOf(screen).getNextStartedActivity());
    }
}

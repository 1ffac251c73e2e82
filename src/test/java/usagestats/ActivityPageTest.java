/*
 * Robolectric tests that drive MainActivity to its Activity page through the bottom navigation and
 * check what the page shows. The helpers seed shared host state before opening the page, because
 * the page reads that state as it builds: the usage-stats app-op mode, an installed package, the
 * "selectedApps" JSON in GameModeSettings and shadow usage records. One test follows the
 * usage-access card to the system setting and back. Another checks a game's row text. The third
 * launches a game through the launch dialog and the boost screen, then opens that game's detail
 * screen to check its launch count, period and chart.
 */
package usagestats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import app.GameModeSettings;
import app.R;
import appitem.AppItemViewHolder;
import layouts.SheetState;
import z.activity.BoostActivity;
import z.activity.MainActivity;
import z.fragment.game_activity.GameActivityDetailActivity;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/** The Activity page of MainActivity: the usage-access card and the usage of the selected games. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPageTest {
    /**
     * Package name of the fake game, used for the installed package, the selected-app entry, the
     * usage records and the launcher component alike.
     */
    private static final String GAME = "com.example.racer";

    /**
     * Sets the usage-stats app-op for this app's own uid and package in the shadow AppOpsManager.
     * The page checks this mode to choose between the permission card and the list, so it must be
     * set before openPage or before the result that makes the page check again.
     */
    private static void setUsageAccess(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    /**
     * Sets up MainActivity, selects the Activity tab and returns the overlayManager fragment,
     * which is the page that tab shows.
     */
    private static AppUsageFragment openPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_activity);
        // Idling runs the posted tab change and page creation, so the returned fragment's views
        // exist when the caller inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return main.overlayManager;
    }

    /** The page with one installed game, selected and played 2.5 hours ago: its row. */
    private static AppItemViewHolder openPageWithOneGame() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        PackageInfo installed = new PackageInfo();
        installed.packageName = GAME;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = GAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // The selection is stored as Gson JSON of a list of AppInfo under "selectedApps", the form
        // the page reads back; apply() writes it before the page is opened.
        GameModeSettings.getInstance().editor.putString("selectedApps",
                new Gson().toJson(List.of(new AppInfo("Racer", GAME, true)))).apply();
        // 150 minutes times 60,000 ms puts the last use 2.5 hours before now. The record spans the
        // one minute that ends there, with one minute in the foreground.
        long playedAt = System.currentTimeMillis() - 150 * 60_000L;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(GAME).setFirstTimeStamp(playedAt - 60_000L).setLastTimeStamp(playedAt)
                        .setLastTimeUsed(playedAt).setTotalTimeInForeground(60_000L).build());
        AppUsageFragment page = openPage();
        // The launcher page puts its "Direct Launch" entry before the picked games.
        int position = 0;
        // Steps through the adapter items until the entry whose package is GAME; if GAME were
        // absent, get would run past the end and throw.
        while (!GAME.equals(((AppInfo) ((List) page.adapter.items).get(position)).getPackageName())) {
            position++;
        }
        // Returns the laid-out row at that position; the test reads its name and usage text.
        return (AppItemViewHolder) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void usageAccessCardOpensTheSettingAndTheGrantShowsTheList() {
        // With the op ignored, the page must show the permission card instead of the list.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        AppUsageFragment page = openPage();
        // The card's views are reached through the SheetState held in the page binding's data
        // field.
        SheetState card = (SheetState) page.binding.data;
        assertEquals(View.VISIBLE, page.permissionLayout.getVisibility());
        assertEquals("App Usage Stats Permission", ((TextView) card.titleText).getText().toString());

        card.actionButton.performClick();
        // The card asks for the setting with a for-result start, so its intent is taken from the
        // for-result queue.
        Intent setting = shadowOf(page.mainActivity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, setting.getAction());
        // The grant comes before the result is delivered. The result code is RESULT_CANCELED, so
        // the list can only appear if the page checks the mode again when the result arrives.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(page.mainActivity).receiveResult(setting, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, page.permissionLayout.getVisibility());
        // Granting must also attach the page's adapter to the recycler view, not only hide the
        // card.
        assertEquals(page.adapter, page.recyclerView.getAdapter());
    }

    @Test
    public void selectedGameIsListedWithItsLastUse() {
        AppItemViewHolder row = openPageWithOneGame();
        assertEquals("Racer", row.nameView.getText().toString());
        // Elapsed time is shown in whole hours: 150 minutes gives "2 hours ago".
        assertEquals("2 hours ago", row.usageView.getText().toString());
    }

    @Test
    public void gameDetailShowsItsPeriodsLaunchesAndTodaysBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A launcher activity with a MAIN/LAUNCHER filter lets the package manager resolve a
        // launch intent for GAME, which the boost screen starts at the end.
        ComponentName gameMain = new ComponentName(GAME, GAME + ".Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(gameMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(gameMain, launcher);
        GameModeSettings.getInstance().editor.putString("selectedApps", new Gson().toJson(List.of(new AppInfo("Racer", GAME, true)))).apply();

        // The launcher page's grid hands a tapped game to the game launcher: launch dialog, then boost.
        main.bannerController.launchGame(GAME);
        shadowOf(Looper.getMainLooper()).idle();
        // The launch dialog is found under the tag "this" in the activity's fragment manager.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("this");
        dialog.getDialog().findViewById(R.id.main_game_launch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the dialog's launch button starts the boost screen; its intent is replayed into
        // a real BoostActivity.
        Intent boost = shadowOf(main).getNextStartedActivity();
        BoostActivity boostScreen = Robolectric.buildActivity(BoostActivity.class, boost).setup().get();
        // Idling for BOOST_MILLIS lets the boost screen's delayed step run, after which it starts
        // GAME's own launcher activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BoostActivity.BOOST_MILLIS));
        assertEquals(GAME, shadowOf(boostScreen).getNextStartedActivity().getComponent().getPackageName());
        // Another game's launch counts for that game alone.
        ComponentName otherMain = new ComponentName("com.example.kart", "com.example.kart.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(otherMain);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(otherMain, launcher);
        // A copy of the boost intent with the "packageName" extra replaced sends a second game
        // down the same path; GAME's launch count checked below must stay 1.
        Robolectric.buildActivity(BoostActivity.class, new Intent(boost).putExtra("packageName", "com.example.kart")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BoostActivity.BOOST_MILLIS));

        long now = System.currentTimeMillis();
        Context context = main.getApplicationContext();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // GAME is used from two hours to one hour ago with 1,800,000 ms, that is 30 minutes, in
        // the foreground.
        shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(GAME).setFirstTimeStamp(now - 7_200_000L)
                        .setLastTimeStamp(now - 3_600_000L).setLastTimeUsed(now - 3_600_000L).setTotalTimeInForeground(1_800_000L).build());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_activity);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.overlayManager.recyclerView;
        ((AppItemViewHolder) list.findViewHolderForAdapterPosition(0)).largeIcon.performClick();
        // Tapping the first row's large icon starts the detail screen for result; that intent is
        // replayed into a real GameActivityDetailActivity.
        Intent detailRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        GameActivityDetailActivity detail = Robolectric.buildActivity(GameActivityDetailActivity.class, detailRequest).setup().get();

        assertEquals(GAME, detail.packageName);
        assertEquals("Racer", ((TextView) detail.findViewById(2131361916)).getText().toString());
        // Only GAME's own launch counts; the kart launch is not added.
        assertEquals("1", ((TextView) detail.findViewById(R.id.launch_count_text)).getText().toString());
        // The period picker starts at "Last 7 days". Chart index 0 is today, and 1,800,000 ms of
        // foreground time shows as 30 minutes.
        assertEquals("Last 7 days", detail.spinner.getSelectedItem());
        assertEquals("Today", detail.chartData.dayLabels[0]);
        assertEquals(30, detail.chartData.totalMinutes[0]);
    }
}

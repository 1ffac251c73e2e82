/*
 * Robolectric tests for the page MainActivity exposes as mainFragment: the app picker, the game
 * grid with its launch dialog and boost screen, the net optimizer with its reward gate and
 * DNSService, the server list, the launcher settings and the in-app update sheet. openPage builds
 * MainActivity and returns that fragment, install registers packages with the shadow
 * PackageManager, and await polls for work done off the main thread. WatchedAd and FakeUpdateStore
 * replace the ad and update-store results with ones the tests control, and ModePageTest also uses
 * WatchedAd to unlock the net optimizer.
 */
package app.ui.netoptimizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ads.RewardedLoadCallback;
import app.GameModeSettings;
import app.R;
import app.dialog.AppPickerDialogFragment;
import app.rewards.GameFeature;
import oa.GridPageAdapter;
import ui.adapter.AppViewHolder;
import z.activity.BoostActivity;
import z.activity.MainActivity;
import z.ads.rewards.RewardActivity;
import z.fragment.game_launcher.GameLauncherActivity;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;
import z.fragment.game_launcher.netoptimizer.ServerListActivity;
import z.service.netoptimizer.dns.DNSService;
import z.service.netoptimizer.model.Server;

/** The launcher page: app picker, game grid and launch, net optimizer, servers, settings, update. */
@RunWith(RobolectricTestRunner.class)
public class LauncherPageTest {
    private static NetOptimizerFragment openPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the fragment transactions queued during setup finish, so mainFragment has
        // its view.
        shadowOf(Looper.getMainLooper()).idle();
        return main.mainFragment;
    }

    /** Runs the main looper until the app's background work has shown its result. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep followed by a looper idle give background threads
        // about five seconds, and each idle runs whatever they posted to the main thread; the
        // final assertTrue fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void install(String packageName, String label, boolean game) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The category decides whether the package counts as a game; the picker test expects the
        // game-category app listed ahead of the other.
        info.applicationInfo.category = game ? ApplicationInfo.CATEGORY_GAME : ApplicationInfo.CATEGORY_UNDEFINED;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Reduces an untyped item list to package names so it can be compared with List.of; every item
     * must be an AppInfo or the cast throws.
     */
    private static List<String> packages(List<?> apps) {
        List<String> names = new ArrayList<>();
        for (Object app : apps) {
            names.add(((AppInfo) app).getPackageName());
        }
        return names;
    }

    @Test
    public void appPickerListsSearchesAndSavesThePicks() throws Exception {
        install("com.example.notes", "Notes", false);
        install("com.example.racer", "Racer", true);
        NetOptimizerFragment page = openPage();
        page.topLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a child fragment of the page, found under the tag "this".
        AppPickerDialogFragment picker = (AppPickerDialogFragment) page.getChildFragmentManager().findFragmentByTag("this");
        // The installed apps are loaded off the main thread, so the test waits for
        // selectionChanged before reading the adapter.
        await(() -> picker.selectionChanged);
        assertEquals(List.of("com.example.racer", "com.example.notes"), packages((List<?>) picker.adapter.extra));

        EditText search = picker.getView().findViewById(R.id.netopt_picker_search);
        // A query that matches no app shows countView, and clearing the query hides it again.
        search.setText("zzz");
        assertEquals(View.VISIBLE, picker.countView.getVisibility());
        search.setText("");
        assertEquals(View.GONE, picker.countView.getVisibility());
        // Idling before the lookup lets the RecyclerView lay out its rows; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        ((AppViewHolder) picker.recyclerView.findViewHolderForAdapterPosition(0)).toggleIcon.performClick();
        // Position 0 is Racer, the first app in the order checked above; closing the picker saves
        // the picks, and the stored JSON is awaited because it is not written at once.
        picker.closeButton.performClick();

        await(() -> page.settings.prefs.getString("selectedApps", "").contains("com.example.racer"));
        assertFalse(page.settings.prefs.getString("selectedApps", "").contains("com.example.notes"));
        // The first grid page shows direct.launch ahead of the picked app.
        GridPageAdapter grid = (GridPageAdapter) page.serverGrid.pages.get(0).getAdapter();
        assertEquals(List.of("direct.launch", "com.example.racer"), packages(grid.items));
    }

    @Test
    public void gameFromTheGridLaunchesThroughTheDialogAndTheBoost() throws Exception {
        install("com.example.racer", "Racer", true);
        // The game gets an activity with a MAIN/LAUNCHER filter so a launch intent resolves for
        // it; the boost screen is expected to start exactly this component.
        ComponentName game = new ComponentName("com.example.racer", "com.example.racer.Play");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(game, launcher);
        // The pick is written straight into GameModeSettings as Gson JSON of AppInfo, under the
        // same key the picker test reads.
        GameModeSettings.getInstance().editor.putString("selectedApps",
                new Gson().toJson(List.of(new AppInfo("Racer", "com.example.racer", true)))).apply();

        NetOptimizerFragment page = openPage();
        // Two entries are awaited before the second item of the first grid page, after
        // direct.launch, is clicked.
        await(() -> page.serverList.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        page.serverGrid.pages.get(0).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The launch dialog sits in the activity's fragment manager under the tag "this".
        DialogFragment dialog = (DialogFragment) page.mainActivity.getSupportFragmentManager().findFragmentByTag("this");
        dialog.getDialog().findViewById(R.id.main_game_launch).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent boost = shadowOf(page.mainActivity).getNextStartedActivity();
        assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals("com.example.racer", boost.getStringExtra("packageName"));
        // BoostActivity is built from the captured intent; advancing the clock by BOOST_MILLIS
        // runs its delayed step, which starts the game and finishes the boost screen.
        BoostActivity screen = Robolectric.buildActivity(BoostActivity.class, boost).setup().get();
        assertEquals("Boosting Racer", ((TextView) screen.findViewById(R.id.main_boost_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BoostActivity.BOOST_MILLIS));
        assertEquals(game, shadowOf(screen).getNextStartedActivity().getComponent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void launchAndStatsDialogsStillLaunchTheirGameAfterTheScreenIsRecreated() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The first dialog opens with default settings and the second after the panel and launcher
        // stats are switched on, so both dialog kinds must survive the re-creation.
        screen.get().bannerController.launchGame("com.example.racer");
        GameModeSettings.getInstance().editor.putBoolean("enableGamePanel", true).putBoolean("enableGameLauncherStats", true).apply();
        screen.get().bannerController.launchGame("com.example.kart");
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> launched = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment dialog) {
                dialog.getDialog().findViewById(R.id.main_game_launch).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity consumes one intent per call, so each click's launch is
                // read straight after it; the order must match the order the dialogs were opened.
                launched.add(shadowOf(main).getNextStartedActivity().getStringExtra("packageName"));
            }
        }
        assertEquals(List.of("com.example.racer", "com.example.kart"), launched);
    }

    /** An ad that fills and is watched to the end, as Google Mobile Ads would hand one over. */
    public static final class WatchedAd extends RewardedAd {
        /**
         * Left empty, so no full-screen content callback ever fires.
         */
        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            // The reward is granted synchronously inside show() with a null reward item, so the
            // earned-reward path runs with no delay.
            listener.onUserEarnedReward(null);
        }
    }

    @Test
    public void netOptimizerAsksAnUnpaidUserForARewardThenStartsTheService() {
        NetOptimizerFragment page = openPage();
        MainActivity main = page.mainActivity;
        // For an unpaid user the first click only opens RewardActivity for GAMEMODE_NET_OPTIMIZER;
        // no service start is queued yet.
        page.actionLayout.performClick();
        Intent rewardIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), rewardIntent.getComponent().getClassName());
        assertEquals(GameFeature.GAMEMODE_NET_OPTIMIZER, rewardIntent.getSerializableExtra("featureName"));
        assertNull(shadowOf(main).getNextStartedService());

        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, rewardIntent).setup().get();
        reward.actionButton.performClick();
        // The load callback is built directly and handed WatchedAd, so loading and showing finish
        // without a real ad load.
        new RewardedLoadCallback(reward.rewardAdLoader, reward).onAdLoaded(new WatchedAd());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Feature Unlocked!", reward.actionButton.getText().toString());

        // After the unlock, the same click asks for consent through startActivityForResult;
        // answering RESULT_OK starts DNSService with the selected server, Cloudflare here because
        // no server was picked.
        page.actionLayout.performClick();
        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DNSService.class.getName(), service.getComponent().getClassName());
        Server server = service.getParcelableExtra("server");
        assertEquals("Cloudflare", server.getName());
        assertEquals("Cloudflare", ((TextView) page.viewModelHelper.nameText).getText().toString());
    }

    @Test
    public void serviceStatusBroadcastsShowOnThePage() {
        NetOptimizerFragment page = openPage();
        DNSService service = Robolectric.buildService(DNSService.class).create().get();
        // The service broadcasts its status and remaining time, and idling delivers both to the
        // page; 1_799_000 ms is 1799 seconds, that is 29 min 59 s, shown as 00:29:59.
        service.updateStatus(6);
        service.sendTimeLeft(DNSService.formatTime(1_799_000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.netopt_status_connected), page.timeLeftText.getText().toString());
        assertEquals("00:29:59", page.detailText.getText().toString());

        // Status 0 brings back the loading text and clears the detail text.
        service.updateStatus(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.loading), page.timeLeftText.getText().toString());
        assertEquals("", page.detailText.getText().toString());
    }

    @Test
    public void serverListShowsTheServersAndStoresThePick() throws Exception {
        // The pings go to this machine, not to the addresses in servers.json.
        System.setProperty(Server.HOST_PROPERTY, "127.0.0.1");
        // The property is cleared in finally so the override does not reach other tests in the
        // same JVM, even when an assertion fails.
        try {
            NetOptimizerFragment page = openPage();
            page.serverLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent open = shadowOf(page.mainActivity).getNextStartedActivity();
            ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class, open).setup().get();
            // All five servers are expected in this order once the pings, run off the main thread,
            // have finished.
            await(() -> list.servers.size() == 5);
            List<String> names = new ArrayList<>();
            for (Server server : list.servers) {
                names.add(server.getName());
            }
            assertEquals(List.of("Cloudflare", "Google", "OpenDNS", "Quad9", "AdGuard"), names);

            shadowOf(Looper.getMainLooper()).idle();
            // One click stores both the index and the server as Gson JSON, and both are checked.
            list.serverList.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(1, list.prefs.prefs.getInt("netOptimizerServerPosition", 0));
            Server stored = new Gson().fromJson(list.prefs.prefs.getString("selectedDNSServer", null), Server.class);
            assertEquals("Google", stored.getName());
        } finally {
            System.clearProperty(Server.HOST_PROPERTY);
        }
    }

    @Test
    public void gameLauncherSettingsSwitchesWriteTheirKeys() {
        NetOptimizerFragment page = openPage();
        page.getView().findViewById(R.id.launcher_settings_icon).performClick();
        Intent open = shadowOf(page.mainActivity).getNextStartedActivity();
        GameLauncherActivity screen = Robolectric.buildActivity(GameLauncherActivity.class, open).setup().get();
        screen.statsSwitch.performClick();
        screen.findViewById(R.id.direct_launch_switch).performClick();
        screen.findViewById(R.id.game_title_switch).performClick();
        // The getBoolean defaults are the opposite of the expected values, so a key that was never
        // written fails the assertion.
        assertTrue(screen.prefs.prefs.getBoolean("enableGameLauncherStats", false));
        assertFalse(screen.prefs.prefs.getBoolean("enableGameLauncherDirectLaunch", true));
        assertFalse(screen.prefs.prefs.getBoolean("enableGameLauncherGameTitle", true));
    }

    /** Hands the page Play Core's own fake update manager instead of the store's. */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeUpdateStore {
        /**
         * Static because the shadowed create is static; the test sets it before the page is built.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    @Test
    @Config(shadows = FakeUpdateStore.class)
    public void updateSheetDownloadsAndInstallsTheNewVersion() {
        FakeUpdateStore.manager = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Offers an available update with version code 2.
        FakeUpdateStore.manager.setUpdateAvailable(2);
        NetOptimizerFragment page = openPage();
        UpdateDialogController sheet = page.updateHelper.listener;
        assertEquals("0.1.0-rc2", ((TextView) sheet.views.versionText).getText().toString());

        ((View) sheet.views.actionButton).performClick();
        assertEquals("Downloading...", ((TextView) sheet.views.titleText).getText().toString());
        // The fake steps through user acceptance, download start and download completion; each
        // state reaches the sheet through its listener, and idling lets the title change.
        FakeUpdateStore.manager.userAcceptsUpdate();
        FakeUpdateStore.manager.downloadStarts();
        FakeUpdateStore.manager.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download Completed", ((TextView) sheet.views.titleText).getText().toString());
        // The fake reports its install splash screen as visible only after completeUpdate is
        // called, so the sheet must start the install once the download completes.
        assertTrue(FakeUpdateStore.manager.isInstallSplashScreenVisible());
    }
}

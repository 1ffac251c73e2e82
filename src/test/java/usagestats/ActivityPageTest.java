package usagestats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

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
import z.activity.MainActivity;
import z.fragment.game_activity.GameActivityDetailActivity;
import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

/** The Activity page of MainActivity: the usage-access card and the usage of the selected games. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPageTest {
    private static final String GAME = "com.example.racer";

    private static void setUsageAccess(int mode) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    private static AppUsageFragment openPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_activity);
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
        GameModeSettings.getInstance().editor.putString("selectedApps",
                new Gson().toJson(List.of(new AppInfo("Racer", GAME, true)))).apply();
        long playedAt = System.currentTimeMillis() - 150 * 60_000L;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(GAME).setFirstTimeStamp(playedAt - 60_000L).setLastTimeStamp(playedAt)
                        .setLastTimeUsed(playedAt).setTotalTimeInForeground(60_000L).build());
        AppUsageFragment page = openPage();
        // The launcher page puts its "Direct Launch" entry before the picked games.
        int position = 0;
        while (!GAME.equals(((AppInfo) ((List) page.adapter.items).get(position)).getPackageName())) {
            position++;
        }
        return (AppItemViewHolder) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void usageAccessCardOpensTheSettingAndTheGrantShowsTheList() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        AppUsageFragment page = openPage();
        SheetState card = (SheetState) page.binding.data;
        assertEquals(View.VISIBLE, page.permissionLayout.getVisibility());
        assertEquals("App Usage Stats Permission", ((TextView) card.titleText).getText().toString());

        card.actionButton.performClick();
        Intent setting = shadowOf(page.mainActivity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, setting.getAction());
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(page.mainActivity).receiveResult(setting, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, page.permissionLayout.getVisibility());
        assertEquals(page.adapter, page.recyclerView.getAdapter());
    }

    @Test
    public void selectedGameIsListedWithItsLastUse() {
        AppItemViewHolder row = openPageWithOneGame();
        assertEquals("Racer", row.nameView.getText().toString());
        assertEquals("2 hours ago", row.usageView.getText().toString());
    }

    @Test
    public void rowOpensTheGameDetail() {
        AppItemViewHolder row = openPageWithOneGame();
        row.largeIcon.performClick();
        Activity main = (Activity) row.itemView.getContext();
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(GameActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        GameActivityDetailActivity screen = Robolectric.buildActivity(GameActivityDetailActivity.class, detail).setup().get();
        assertEquals(GAME, screen.packageName);
        assertEquals("Racer", ((TextView) screen.findViewById(2131361916)).getText().toString());
    }
}

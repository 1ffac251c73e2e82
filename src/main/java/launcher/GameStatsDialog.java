package launcher;

import android.app.Dialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;

import app.R;
import app.panel.AdCallbackTask;
import app.panel.ControlPanelClickListener;
import z.activity.MainActivity;

/**
 * Shows a game's play time (today and the last seven days, from the usage stats) before it is
 * launched; the launch button hands over to the launch listener the callback carries.
 */
public final class GameStatsDialog extends DialogFragment {
    public MainActivity activity;
    public AdCallbackTask callback;
    public MainActivity host;
    public String packageName;
    public final ApplicationInfo info = new ApplicationInfo();

    public GameStatsDialog(MainActivity activity, AdCallbackTask callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Android re-creates a dialog that showed with this, when it restores the activity. */
    public GameStatsDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created: the host and the launch are built again from the saved game, as GameLauncher
        // builds them.
        if (activity == null) {
            host = activity = (MainActivity) requireActivity();
            info.packageName = packageName = savedInstanceState.getString("packageName");
            callback = new AdCallbackTask(new ControlPanelClickListener(2, activity.bannerController, packageName), 13);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("packageName", packageName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = activity.getLayoutInflater().inflate(R.layout.main_game_stats_dialog, null, false);
        GameLaunchDialog.showApp(activity.getPackageManager(), info.packageName, view.findViewById(R.id.main_game_icon), view.findViewById(R.id.main_game_name));
        long now = System.currentTimeMillis();
        ((TextView) view.findViewById(R.id.main_game_today)).setText(activity.getString(R.string.main_stats_today,
                DateUtils.formatElapsedTime(playTime(now - DateUtils.DAY_IN_MILLIS, now) / 1000L)));
        ((TextView) view.findViewById(R.id.main_game_week)).setText(activity.getString(R.string.main_stats_week,
                DateUtils.formatElapsedTime(playTime(now - 7 * DateUtils.DAY_IN_MILLIS, now) / 1000L)));
        view.findViewById(R.id.main_game_launch).setOnClickListener(v -> {
            dismiss();
            ((View.OnClickListener) callback.target).onClick(v);
        });
        return new MaterialAlertDialogBuilder(activity).setView(view).create();
    }

    /** The game's foreground time in the range, 0 without usage access. */
    private long playTime(long begin, long end) {
        UsageStatsManager manager = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null || info.packageName == null) {
            return 0L;
        }
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(begin, end);
        UsageStats usage = stats == null ? null : stats.get(info.packageName);
        return usage == null ? 0L : usage.getTotalTimeInForeground();
    }
}

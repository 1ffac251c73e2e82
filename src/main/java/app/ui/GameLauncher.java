/*
 * Decides how a game launch request is handled, based on three stored preferences: show a launch
 * dialog, show a stats dialog, or run the launch listener at once.
 */
package app.ui;

import com.android.billingclient.api.p_2;

import app.panel.AdCallbackTask;
import app.panel.ControlPanelClickListener;
import z.activity.MainActivity;

import launcher.GameLaunchDialog;
import launcher.GameStatsDialog;

public final class GameLauncher extends p_2 {
    public final MainActivity activity;

    public GameLauncher(MainActivity activity) {
        this.activity = activity;
    }

    public final void launchGame(final String packageName) {
        ControlPanelClickListener listener = new ControlPanelClickListener(2, this, packageName);
        MainActivity mainActivity = this.activity;
        // The game-panel flag is checked first, so while it is off (the default) every request
        // goes to the launch dialog, including one with a null package name.
        if (!mainActivity.prefs.prefs.getBoolean("enableGamePanel", false)) {
            GameLaunchDialog gameLaunchDialog = new GameLaunchDialog(mainActivity, listener);
            gameLaunchDialog.packageName = packageName;
            gameLaunchDialog.info.packageName = packageName;
            gameLaunchDialog.show(mainActivity.getSupportFragmentManager(), "this");
            return;
        }
        // A null package, or the "direct.launch" name while direct launch stays enabled (default
        // true), skips both dialogs.
        if (packageName == null || (packageName.equals("direct.launch") && mainActivity.prefs.prefs.getBoolean("enableGameLauncherDirectLaunch", true))) {
            listener.onClick(null);
        } else if (mainActivity.prefs.prefs.getBoolean("enableGameLauncherStats", false)) {
            // The stats dialog gets the listener wrapped in an AdCallbackTask and is also kept as
            // the activity's overlayFragment.
            GameStatsDialog statsDialog = new GameStatsDialog(mainActivity, new AdCallbackTask(listener, 13));
            mainActivity.overlayFragment = statsDialog;
            statsDialog.host = mainActivity;
            statsDialog.packageName = packageName;
            statsDialog.info.packageName = packageName;
            statsDialog.show(mainActivity.getSupportFragmentManager(), "this");
        } else {
            listener.onClick(null);
        }
    }
}

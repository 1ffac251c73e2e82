package launcher;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.R;
import app.panel.ControlPanelClickListener;
import z.activity.MainActivity;

/**
 * Asks before a game is launched while the game panel is off: the game's icon and name, and a
 * launch button that hands over to the launch listener.
 */
public final class GameLaunchDialog extends DialogFragment {
    public MainActivity activity;
    public View.OnClickListener launchListener;
    public String packageName;
    public final ApplicationInfo info = new ApplicationInfo();

    public GameLaunchDialog(MainActivity activity, View.OnClickListener launchListener) {
        this.activity = activity;
        this.launchListener = launchListener;
    }

    /** Android re-creates a dialog that showed with this, when it restores the activity. */
    public GameLaunchDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created: the host and the launch are built again from the saved game, as GameLauncher
        // builds them.
        if (activity == null) {
            activity = (MainActivity) requireActivity();
            info.packageName = packageName = savedInstanceState.getString("packageName");
            launchListener = new ControlPanelClickListener(2, activity.bannerController, packageName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("packageName", packageName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = activity.getLayoutInflater().inflate(R.layout.main_game_launch_dialog, null, false);
        showApp(activity.getPackageManager(), info.packageName, view.findViewById(R.id.main_game_icon), view.findViewById(R.id.main_game_name));
        view.findViewById(R.id.main_game_launch).setOnClickListener(v -> {
            dismiss();
            launchListener.onClick(v);
        });
        return new MaterialAlertDialogBuilder(activity).setView(view).create();
    }

    /** Shows the icon and name of the package, or nothing for a package that is not installed. */
    static void showApp(PackageManager pm, String packageName, ImageView icon, TextView name) {
        if (packageName == null) {
            return;
        }
        try {
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            icon.setImageDrawable(pm.getApplicationIcon(app));
            name.setText(pm.getApplicationLabel(app));
        } catch (PackageManager.NameNotFoundException e) {
            name.setText(packageName);
        }
    }
}

package app.storageoptions;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import app.GameModeSettings;
import app.panel.AdCallbackTask;
import app.panel.ScreencastSettingsFragment;
import app.panel.SummaryRefresher;
import app.screencast.StorageOptionAdapter;
import app.util2.StorageLocations;

/**
 * Picks where recordings go: mode 1 the videos storage, 2 the screenshots storage. Lists the
 * device's storage volumes; a picked row is stored by AdCallbackTask.onStorageSelected, which
 * refreshes the settings summaries through callback and closes this dialog.
 */
public final class FeatureDialog extends DialogFragment {
    public final int kind;
    public int mode;
    public SummaryRefresher callback;
    public GameModeSettings settings;

    public FeatureDialog(int kind) {
        this.kind = kind;
    }

    /** Android re-creates a dialog that showed with this, when it restores the settings screen. */
    public FeatureDialog() {
        this(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created: the settings screen it was opened from is its parent, and the mode was saved.
        if (this.callback == null) {
            this.callback = new SummaryRefresher((ScreencastSettingsFragment) getParentFragment());
            this.settings = GameModeSettings.getInstance();
            this.mode = savedInstanceState.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", this.mode);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList options = Build.VERSION.SDK_INT >= 30 ? StorageLocations.listVolumes(requireContext()) : StorageLocations.listVolumesLegacy(requireContext());
        ListView list = new ListView(requireContext());
        list.setAdapter(new StorageOptionAdapter(requireContext(), options, mode, new AdCallbackTask(this, 0)));
        return new AlertDialog.Builder(requireContext())
                .setTitle(mode == 1 ? "Videos Storage" : "Screenshots Storage")
                .setView(list)
                .setNegativeButton("Cancel", null)
                .create();
    }
}

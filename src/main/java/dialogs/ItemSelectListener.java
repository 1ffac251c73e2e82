/*
 * Handles a row tap in two list dialogs, picked by action: 0 for OptionPickerDialog, any other
 * value for FeatureDialogLauncher. Each branch records the choice for its mode and re-checks the
 * row from stored preferences with updateSelection. It then refreshes the settings summaries and
 * dismisses the dialog, so one tap both saves and closes.
 */
package dialogs;

import callbacks.Delegate;

import app.mediaoptions.FeatureDialogLauncher;

import app.panel.ScreencastSettingsFragment;
import app.panel.SummaryRefresher;

import ui.BaseDialogFragment;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final BaseDialogFragment owner;
    public final int action;

    public ItemSelectListener(BaseDialogFragment baseDialogFragment, int action) {
        this.action = action;
        this.owner = baseDialogFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.action) {
            case 0:
                // With action 0 the owner must be an OptionPickerDialog, or this cast fails.
                OptionPickerDialog owner = (OptionPickerDialog) this.owner;
                int mode = owner.mode;
                Delegate delegate = owner.callback;
                if (mode == 1) {
                    String[] options = owner.options;
                    // The option text itself is stored, not its index, so updateSelection can
                    // match it back against options by string equality.
                    String selectedBitrate = options[position];
                    owner.prefs.editor.putString("screencastAudioBitrate", selectedBitrate).apply();
                } else if (mode != 3) {
                    // Source and channel choices are not written here. The delegate gets the mode
                    // and row index, and updateSelection then reads those keys back, so the
                    // checked row reflects whatever the delegate stored.
                    if (mode == 4 && delegate != null) {
                        delegate.onOptionSelected(4, position);
                    }
                } else if (delegate != null) {
                    delegate.onOptionSelected(3, position);
                }
                owner.updateSelection();
                if (delegate != null) {
                    // The delegate's target must be a ScreencastSettingsFragment, or this cast
                    // fails.
                    ScreencastSettingsFragment screencastSettingsFragment = (ScreencastSettingsFragment) delegate.target;
                    screencastSettingsFragment.updateSummaries();
                }
                owner.dismiss();
                return;
            default:
                FeatureDialogLauncher owner2 = (FeatureDialogLauncher) this.owner;
                String option = owner2.options[position];
                if (owner2.mode == 1) {
                    // The recording-media choice is stored as the row index, and only when mode is
                    // 1.
                    owner2.prefs.editor.putInt("screencastRecordingMedia", position).apply();
                }
                owner2.updateSelection();
                SummaryRefresher summaryRefresher = owner2.summaryRefresher;
                if (summaryRefresher != null) {
                    summaryRefresher.refreshSummaries();
                }
                owner2.dismiss();
                return;
        }
    }
}

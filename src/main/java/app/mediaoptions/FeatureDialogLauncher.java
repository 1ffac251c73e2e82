package app.mediaoptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.GameModeSettings;
import app.R;
import app.panel.ScreencastSettingsFragment;
import app.panel.SummaryRefresher;
import dialogs.ItemSelectListener;
import ui.BaseDialogFragment;

/**
 * Single-choice dialog of what a recording captures (mode 1): video and screenshots, video only or
 * screenshots only. The row position is stored as "screencastRecordingMedia" by ItemSelectListener,
 * which then refreshes the settings summaries.
 */
public final class FeatureDialogLauncher extends BaseDialogFragment {
    public SummaryRefresher summaryRefresher;
    public final GameModeSettings prefs;
    public int mode;
    public String[] options;
    public ListView listView;
    public ArrayAdapter adapter;

    public FeatureDialogLauncher(SummaryRefresher summaryRefresher) {
        this.summaryRefresher = summaryRefresher;
        this.prefs = GameModeSettings.getInstance();
    }

    /** Android re-creates a dialog that showed with this, when it restores the settings screen. */
    public FeatureDialogLauncher() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created: the settings screen it was opened from is its parent, and the mode was saved.
        if (this.summaryRefresher == null) {
            this.summaryRefresher = new SummaryRefresher((ScreencastSettingsFragment) getParentFragment());
            this.mode = savedInstanceState.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", this.mode);
    }

    /** Checks the row of the stored choice (0 when nothing is stored). */
    public final void updateSelection() {
        if (this.mode == 1) {
            int stored = this.prefs.prefs.getInt("screencastRecordingMedia", 0);
            if (stored >= 0 && stored < this.options.length) {
                this.listView.setItemChecked(stored, true);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_option_picker, container, false);
        TextView titleView = view.findViewById(R.id.rec_picker_title);
        this.listView = view.findViewById(R.id.rec_picker_list);
        MaterialButton cancelButton = view.findViewById(R.id.rec_picker_cancel);
        MaterialButton okButton = view.findViewById(R.id.rec_picker_ok);
        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(v -> dismiss());
        titleView.setText(R.string.rec_media_dialog_title);
        // Positions are the stored values: 0 video and screenshots, 1 video only, 2 screenshots only.
        this.options = new String[]{getString(R.string.screencast_media_video_and_screenshot),
                getString(R.string.screencast_media_video_only), getString(R.string.screencast_media_screenshot)};
        this.adapter = new ArrayAdapter<>(requireContext(), R.layout.item_option_choice, this.options);
        this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.listView.setAdapter(this.adapter);
        updateSelection();
        this.listView.setOnItemClickListener(new ItemSelectListener(this, 1));
        return view;
    }
}

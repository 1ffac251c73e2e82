/*
 * Dialog fragment that offers one screencast setting as a single-choice list backed by
 * GameModeSettings. onCreateView builds the option list from mode and hands it to a
 * ResolutionAdapter, whose selection task points back to this dialog. It then checks the stored
 * value. A row tap is saved by OptionClickListener, which calls highlightSavedOption and the
 * refresher before dismissing. mode and refresher are restored after re-creation from the saved
 * state and the parent fragment.
 */
package screencast.dialog;

import app.GameModeSettings;
import app.R;
import app.panel.AdCallbackTask;
import app.panel.ScreencastSettingsFragment;
import app.panel.SummaryRefresher;

import ui.BaseDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Single-choice list for one screencast setting. mode picks which one: 1 resolution, 2
 * bitrate, 3 frame rate. It must be set before onCreateView, which builds the options from it.
 */
public final class ScreencastQualityDialog extends BaseDialogFragment {
    /**
     * These strings are the stored values themselves: the chosen string is written to preferences
     * and matched back by equality, so editing the text changes what is saved and what is
     * recognized.
     */
    public final String[] bitrates = {"Auto", "12 Mbps", "8 Mbps", "7.5 Mbps", "5 Mbps", "4 Mbps", "2.5 Mbps", "1.5 Mbps", "1 Mbps"};
    public final String[] frameRates = {"Auto", "60 FPS", "50 FPS", "48 FPS", "30 FPS", "25 FPS", "24 FPS"};
    /**
     * The default 720p used when nothing is stored is in this list, so it can be checked.
     */
    public final String[] resolutions = {"1080p", "720p", "640p", "540p", "480p", "360p", "240p"};
    public final GameModeSettings preferences;
    /**
     * Null only after the no-argument constructor; onCreate then builds one from the parent
     * fragment.
     */
    public SummaryRefresher refresher;
    public AppCompatActivity activity;
    public ResolutionAdapter adapter;
    public ListView listView;
    /**
     * Rebuilt on each onCreateView and shared with the adapter, so a row position indexes both.
     */
    public ArrayList options;
    public int mode;
    public TextView titleView;

    public ScreencastQualityDialog(SummaryRefresher refresher) {
        this.refresher = refresher;
        this.preferences = GameModeSettings.getInstance();
    }

    /** Android re-creates a dialog that showed with this, when it restores the settings screen. */
    public ScreencastQualityDialog() {
        this(null);
    }

    /**
     * Checks the stored value for the current mode in the list. If no option matches, or
     * mode is not 1 to 3, index 0 is checked.
     */
    public final void highlightSavedOption() {
        String savedValue = null;
        int i = this.mode;
        if (i == 1) {
            // With nothing stored, these defaults apply; for example, mode 2 with no saved bitrate
            // matches Auto at index 0.
            savedValue = this.preferences.prefs.getString("screencastVideoResolution", "720p");
        } else if (i == 2) {
            savedValue = this.preferences.prefs.getString("screencastVideoBitrate", "Auto");
        } else if (i == 3) {
            savedValue = this.preferences.prefs.getString("screencastVideoFrameRate", "Auto");
        }
        // Starting at 0 means an unmatched value checks the first row; for example, a stored
        // "900p" under mode 1 checks 1080p.
        int selectedIndex = 0;
        // options and adapter must already be built by onCreateView before this runs.
        for (int i2 = 0; i2 < this.options.size(); i2++) {
            if (Objects.equals(savedValue, this.options.get(i2))) {
                selectedIndex = i2;
                break;
            }
        }
        if (selectedIndex != -1) {
            ResolutionAdapter resolutionAdapter = this.adapter;
            resolutionAdapter.selectedIndex = selectedIndex;
            resolutionAdapter.notifyDataSetChanged();
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Keeps an activity that was already set, and takes the context only when it is an
        // AppCompatActivity.
        if (this.activity == null && (context instanceof AppCompatActivity)) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fallback for when onAttach received a context of another type.
        if (this.activity == null) {
            this.activity = (AppCompatActivity) getActivity();
        }
        // Re-created: the settings screen it was opened from is its parent, and the mode was saved.
        if (this.refresher == null) {
            // Casts the parent fragment to ScreencastSettingsFragment and reads mode under the key
            // that onSaveInstanceState writes.
            this.refresher = new SummaryRefresher((ScreencastSettingsFragment) getParentFragment());
            this.mode = bundle.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a re-created dialog, which has no refresher, can restore mode in onCreate.
        outState.putInt("mode", this.mode);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_database, viewGroup, false);
        this.titleView = (TextView) inflate.findViewById(R.id.card_title);
        TextView textView = (TextView) inflate.findViewById(R.id.card_summary);
        this.listView = (ListView) inflate.findViewById(R.id.card_listview);
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.button_agree);
        MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.button_cancel);
        // Both buttons only dismiss; a choice is saved when a row is tapped, not when it is
        // confirmed.
        materialButton.setOnClickListener(new DismissClickListener(this, 0));
        materialButton2.setOnClickListener(new DismissClickListener(this, 1));
        // Option list and title both follow mode.
        int i = this.mode;
        if (i == 1) {
            this.options = new ArrayList(Arrays.asList(this.resolutions));
            this.titleView.setText(getString(R.string.display_pref_screencast_quality_title));
        } else if (i == 2) {
            this.options = new ArrayList(Arrays.asList(this.bitrates));
            this.titleView.setText(getString(R.string.display_pref_screencast_bitrate_title));
        } else if (i == 3) {
            this.options = new ArrayList(Arrays.asList(this.frameRates));
            this.titleView.setText(getString(R.string.display_pref_screencast_fps_title));
        }
        ResolutionAdapter resolutionAdapter = new ResolutionAdapter(this.activity, this.options);
        this.adapter = resolutionAdapter;
        // OptionClickListener reads this dialog back from the task's target field when a row is
        // tapped.
        resolutionAdapter.onSelectListener = new AdCallbackTask(this, 9);
        this.listView.setAdapter(this.adapter);
        // Runs after the adapter is attached so that the stored value is checked on first display.
        highlightSavedOption();
        return inflate;
    }
}

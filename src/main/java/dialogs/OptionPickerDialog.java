/*
 * Dialog fragment that lists the choices for one screencast audio setting, picked by mode: 1 for
 * bitrate, 3 for source, 4 for channel. onCreateView picks the title, subtitle and option list for
 * the mode and binds them to a single-choice ListView. It then marks the stored value with
 * updateSelection, and ItemSelectListener handles taps. mode and prefs must be set before the view
 * is created. activity is captured in onAttach or onCreate because onCreateView reads resources
 * through it.
 */
package dialogs;

import callbacks.Delegate;

import app.GameModeSettings;

import ui.BaseDialogFragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public class OptionPickerDialog extends BaseDialogFragment {
    public ArrayAdapter adapter;
    public AppCompatActivity activity;
    public Delegate callback;
    /**
     * Values other than 1, 3 and 4 leave options as it was in onCreateView and make
     * updateSelection look for a null label.
     */
    public int mode;
    public String[] options;
    public GameModeSettings prefs;
    public ListView listView;
    public TextView subtitleView;
    public TextView titleView;

    public OptionPickerDialog() {
    }

    /**
     * Turns the stored preference into the label used in the list, then checks the first row whose
     * text equals it. Example: mode 4 with 12 stored gives "Double", so that row is checked if the
     * channel list holds that exact text. With no match no row is changed, but the adapter is
     * still told to redraw.
     */
    public final void updateSelection() {
        String selectedOption;
        int mode = this.mode;
        if (mode == 1) {
            selectedOption = this.prefs.preferences.getString("screencastAudioBitrate", "128 kbps");
        } else if (mode == 3) {
            // An absent key reads as -1 and shows as Mute. Any value other than -1, 1 or 2 gives
            // an empty label, which matches no row unless the list holds an empty string.
            int audioSource = this.prefs.preferences.getInt("screencastAudioSource", -1);
            if (audioSource == -1) {
                selectedOption = "Mute";
            } else if (audioSource == 1) {
                selectedOption = "Microphone";
            } else if (audioSource == 2) {
                selectedOption = "Internal";
            } else {
                selectedOption = "";
            }
        } else if (mode != 4) {
            selectedOption = null;
        } else {
            // An absent channel key reads as 16 and shows as Single. Other values give an empty
            // label.
            int audioChannel = this.prefs.preferences.getInt("screencastAudioChannel", 16);
            if (audioChannel == 16) {
                selectedOption = "Single";
            } else if (audioChannel == 12) {
                selectedOption = "Double";
            } else {
                selectedOption = "";
            }
        }
        int checkedItemPosition = -1;
        int index = 0;
        while (true) {
            String[] options = this.options;
            if (index >= options.length) {
                break;
            }
            if (Objects.equals(selectedOption, options[index])) {
                checkedItemPosition = index;
                break;
            }
            index++;
        }
        if (checkedItemPosition != -1) {
            this.listView.setItemChecked(checkedItemPosition, true);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Keeps an activity that is already set. If the context is not an AppCompatActivity, onCreate
     * falls back to getActivity(), which must then still cast to AppCompatActivity.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (this.activity == null && (context instanceof AppCompatActivity)) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.activity == null) {
            this.activity = (AppCompatActivity) getActivity();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558546, viewGroup, false);
        this.titleView = (TextView) view.findViewById(2131363030);
        this.subtitleView = (TextView) view.findViewById(2131362123);
        this.listView = (ListView) view.findViewById(2131362491);
        MaterialButton cancelButton = (MaterialButton) view.findViewById(2131362005);
        MaterialButton okButton = (MaterialButton) view.findViewById(2131362006);
        cancelButton.setOnClickListener(new DismissClickListener(this, 0));
        okButton.setOnClickListener(new DismissClickListener(this, 1));
        String[] bitrateOptions = this.activity.getResources().getStringArray(2130903048);
        String[] basicSourceOptions = {"Mute", "Microphone"};
        String[] sourceOptions = this.activity.getResources().getStringArray(2130903050);
        String[] channelOptions = this.activity.getResources().getStringArray(2130903049);
        int mode = this.mode;
        String subtitle = "";
        String title = "";
        if (mode == 1) {
            title = this.activity.getString(2131951920);
            this.options = bitrateOptions;
            subtitle = this.activity.getString(2131951914);
        } else if (mode != 3) {
            if (mode == 4) {
                title = this.activity.getString(2131951911);
                this.options = channelOptions;
                subtitle = this.activity.getString(2131951912);
            }
        } else {
            // The source mode sets no subtitle, so the subtitle view keeps its layout state.
            title = this.activity.getString(2131951916);
            // the source list from resources is only offered from API 29 on
            if (Build.VERSION.SDK_INT >= 29) {
                this.options = sourceOptions;
            } else {
                this.options = basicSourceOptions;
            }
        }
        // An empty string means the mode supplied no text, so the layout's own text stays in
        // place.
        if (!title.isEmpty()) {
            this.titleView.setText(title);
        }
        if (!subtitle.isEmpty()) {
            this.subtitleView.setText(subtitle);
            // 0 makes the view visible, so the subtitle appears only for modes that supply one.
            this.subtitleView.setVisibility(0);
        }
        this.adapter = new ArrayAdapter<>(this.activity, 2131558655, this.options);
        // Choice mode 1 is single choice, which lets setItemChecked in updateSelection show one
        // checked row.
        this.listView.setChoiceMode(1);
        this.listView.setAdapter(this.adapter);
        // updateSelection uses listView and adapter, so it must run after both are set. The click
        // listener is attached after the initial check.
        updateSelection();
        this.listView.setOnItemClickListener(new ItemSelectListener(this, 0));
        return view;
    }

    public OptionPickerDialog(int i) {
    }
}

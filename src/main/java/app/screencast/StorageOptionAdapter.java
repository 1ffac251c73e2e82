/*
 * Lists storage choices as radio-button rows for an ArrayAdapter. getView builds or reuses a row
 * binding, sets a capitalised title and a subtitle, and checks the radio button when the item is
 * selected or matches the stored preference. storageMode chooses between the video and screenshot
 * preference keys and subtitles. Clicks on the row or its radio button go to a
 * ControlPanelClickListener built from this adapter and the item.
 */
package app.screencast;

import app.panel.AdCallbackTask;
import app.panel.ControlPanelClickListener;

import storage.ScreenshotItem;

import app.GameModeSettings;

import binding.ItemStorageOptionBinding;

import app.text.StringFormatter;

import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public final class StorageOptionAdapter extends ArrayAdapter<ScreenshotItem> {
    public final Context context;
    public final AdCallbackTask optionClickHandler;
    public final ArrayList options;
    public final GameModeSettings preferences;
    public final int storageMode;

    public StorageOptionAdapter(Context context, ArrayList options, int mode, AdCallbackTask optionClickHandler) {
        super(context, 0, options);
        this.options = options;
        this.context = context;
        this.storageMode = mode;
        this.optionClickHandler = optionClickHandler;
        this.preferences = GameModeSettings.getInstance();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemStorageOptionBinding binding;
        ScreenshotItem item = (ScreenshotItem) getItem(position);
        ItemStorageOptionBinding binding2 = null;
        // A fresh row is inflated and its three child views bound once, then the binding is kept
        // in the view tag. Recycled rows skip the lookups by reading that tag back.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2131558477, (ViewGroup) null, false);
            // missingId is updated before each lookup, so the exception below names whichever
            // required child was absent.
            int missingId = 2131362027;
            RadioButton itemOptionRadioButton = (RadioButton) ViewFinder.findChildViewById(convertView, 2131362027);
            if (itemOptionRadioButton != null) {
                missingId = 2131362943;
                TextView itemOptionSubtitleTextView = (TextView) ViewFinder.findChildViewById(convertView, 2131362943);
                if (itemOptionSubtitleTextView != null) {
                    missingId = 2131362944;
                    TextView itemOptionTitleTextView = (TextView) ViewFinder.findChildViewById(convertView, 2131362944);
                    if (itemOptionTitleTextView != null) {
                        LinearLayout root = (LinearLayout) convertView;
                        binding2 = new ItemStorageOptionBinding(root, itemOptionRadioButton, itemOptionSubtitleTextView, itemOptionTitleTextView);
                        convertView = root;
                    }
                }
            }
            // A binding exists only if all three children were found. Otherwise the row fails at
            // once with the missing resource name.
            if (binding2 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(convertView.getResources().getResourceName(missingId)));
            }
            convertView.setTag(binding2);
            binding = binding2;
        } else {
            binding = (ItemStorageOptionBinding) convertView.getTag();
        }
        // With a null item the recycled row keeps its previous text, check state and listeners.
        if (item != null) {
            int type = item.storageType;
            // The first character of nameOf is kept and the rest lowercased, so a name such as
            // "EXTERNAL" becomes "External". An empty name would throw at charAt(0).
            String formattedTitle = StringFormatter.nameOf(type).charAt(0) + StringFormatter.nameOf(type).substring(1).toLowerCase();
            binding.titleView.setText(formattedTitle);
            GameModeSettings gameModeSettings = this.preferences;
            boolean checked = true;
            int mode = this.storageMode;
            // Mode 1 reads the video storage key and any other mode reads the screenshot key, both
            // defaulting to "INTERNAL". The comparison below ignores case, so "INTERNAL" matches a
            // title of "Internal".
            String storedOption = mode == 1 ? gameModeSettings.prefs.getString("screencastVideosStorage", "INTERNAL") : gameModeSettings.prefs.getString("screencastScreenshotStorage", "INTERNAL");
            String subtitle = mode == 1 ? item.videoSubtitle() : item.screenshotSubtitle();
            binding.subtitleView.setText(subtitle);
            boolean isSelected = item.selected;
            // A row is checked if its item is flagged selected or its title matches the stored
            // option. A selected item can therefore be checked alongside the row that matches the
            // preference.
            if (!isSelected && !storedOption.equalsIgnoreCase(formattedTitle)) {
                checked = false;
            }
            RadioButton radioButton = binding.radioButton;
            radioButton.setChecked(checked);
            // A new listener is set on every bind, replacing the one a recycled view held for its
            // earlier item. Row and radio button share it, so both clicks act alike.
            ControlPanelClickListener clickListener = new ControlPanelClickListener(12, this, item);
            convertView.setOnClickListener(clickListener);
            radioButton.setOnClickListener(clickListener);
        }
        return convertView;
    }
}

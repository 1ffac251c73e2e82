package app.ui.listeners;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.util2.FormatUtils;
import z.fragment.game_mode.panel.SoundVizActivity;

/**
 * Colour menu of the sound visualiser screen. Its items are the preset colours, titled with the
 * names FormatUtils.colorName gives them; the chosen preset is stored and shown.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SoundVizActivity activity;

    public MenuItemClickListener(SoundVizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String title = String.valueOf(item.getTitle());
        String[] presets = activity.getResources().getStringArray(2130903043);
        for (String preset : presets) {
            int color = Color.parseColor(preset);
            if (title.equals(FormatUtils.colorName(color, activity))) {
                activity.color = color;
                activity.settings.editor.putInt("soundVizColor", color).apply();
                // The same views onCreate fills from the stored colour.
                activity.colorButton.setText(title);
                activity.colorHexText.setText(String.format("#%06X", 16777215 & color));
                activity.colorPreviewCard.setCardBackgroundColor(color);
                if (activity.enableSwitch.isChecked()) {
                    activity.showPreviews(color);
                }
                return true;
            }
        }
        return false;
    }
}

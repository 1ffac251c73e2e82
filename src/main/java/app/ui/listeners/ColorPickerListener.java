package app.ui.listeners;

import app.color.ColorDialogListener;
import app.util2.FormatUtils;
import z.fragment.game_mode.panel.SoundVizActivity;

/**
 * Colour picker listener of the sound visualiser screen: live changes only update the pending
 * colour; on confirm the colour button, hex text, card and previews show it and "soundVizColor"
 * is saved.
 */
public final class ColorPickerListener implements ColorDialogListener {
    public final SoundVizActivity activity;

    public ColorPickerListener(SoundVizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorChanged(int color) {
        activity.color = color;
    }

    @Override
    public final void onColorConfirmed() {
        int color = activity.color;
        activity.colorButton.setText(FormatUtils.colorName(color, activity));
        activity.colorHexText.setText(String.format("#%06X", 16777215 & color));
        activity.colorPreviewCard.setCardBackgroundColor(color);
        if (activity.enableSwitch.isChecked()) {
            activity.showPreviews(color);
        }
        activity.settings.editor.putInt("soundVizColor", color).apply();
    }
}

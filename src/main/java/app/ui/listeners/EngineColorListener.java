/*
 * Tracks a color dialog for the engine screen. Each change only updates the activity's
 * startUpColor; confirming applies that color to the card and the preview and saves it under
 * engineStartUpColor.
 */
package app.ui.listeners;

import android.view.View;

import app.color.ColorDialogListener;
import z.fragment.game_mode.panel.EngineActivity;

public final class EngineColorListener implements ColorDialogListener {

    public final EngineActivity activity;
    public final View preview;

    @Override
    public final void onColorChanged(int color) {
        // Intermediate colors are held only in memory; nothing is saved until onColorConfirmed
        // runs.
        activity.startUpColor = color;
    }

    @Override
    public final void onColorConfirmed() {
        activity.colorCard.setCardBackgroundColor(activity.startUpColor);
        preview.setBackgroundColor(activity.startUpColor);
        activity
                .settings
                .editor
                .putInt("engineStartUpColor", activity.startUpColor)
                .apply();
    }

    public EngineColorListener(EngineActivity activity, View preview) {
        this.activity = activity;
        this.preview = preview;
    }
}

package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import z.fragment.game_mode.panel.SoundVizActivity;

/**
 * Spinner listener of the sound visualiser screen: kind 0 stores the style, kind 1 the docked
 * position, as the row index the screen selects on start.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SoundVizActivity activity;
    public final int kind;

    public SpinnerSelectionListener(SoundVizActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String key = kind == 0 ? "soundVizStyle" : "soundVizDockedPosition";
        activity.settings.editor.putInt(key, position).apply();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

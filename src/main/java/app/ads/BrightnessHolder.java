package app.ads;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import ui.crosshair.ColorAdapter;
import ui.crosshair.SelectionListener;
import z.fragment.game_launcher.GameLauncherActivity;
import z.fragment.game_mode.panel.CrosshairActivity;

/**
 * Holds one target for the code that reads it back (5 the overlay panel for the brightness
 * observer, 13 the screencast controller for the elapsed timer, the screencast service for the
 * video encoder, the app picker for its search filter). Kind 1 shows the empty-state view when
 * run; kind 19 is the game launcher settings' activity result; kind 28 hears the crosshair picked
 * in the crosshair settings' preview.
 */
public final class BrightnessHolder implements ActivityResultCallback, Runnable, SelectionListener {
    public final Object target;
    public final int kind;

    public BrightnessHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (kind == 19) {
            // Back on the launcher settings: the stats switch shows the stored value again.
            GameLauncherActivity activity = (GameLauncherActivity) target;
            activity.statsSwitch.setChecked(activity.prefs.preferences.getBoolean("enableGameLauncherStats", false));
        }
    }

    @Override
    public final void onSelected(int value) {
        if (kind == 28) {
            // The picked crosshair shape is kept; in colour type 0 (mode 21) the colour swatches
            // are drawn with it, as MenuItemSelectListener does when that type is chosen.
            CrosshairActivity activity = (CrosshairActivity) target;
            activity.selectedIndex = value;
            ColorAdapter colorAdapter = activity.colorAdapter;
            if (colorAdapter != null && colorAdapter.selectionMode == 21) {
                colorAdapter.crosshairRes = value;
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void run() {
        if (kind == 1) {
            // No unlocked plan is left: the empty-state text shows.
            ((View) target).setVisibility(View.VISIBLE);
        }
    }
}

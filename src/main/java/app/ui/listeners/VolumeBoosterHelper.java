package app.ui.listeners;

import z.fragment.game_mode.panel.VolumeBoosterActivity;

/**
 * Made by the volume booster screen in its constructor, with the screen, and not kept.
 */
public final class VolumeBoosterHelper {
    public final VolumeBoosterActivity activity;

    public VolumeBoosterHelper(VolumeBoosterActivity activity) {
        this.activity = activity;
    }
}

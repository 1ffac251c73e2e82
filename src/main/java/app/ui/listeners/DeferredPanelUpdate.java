/*
 * A Runnable that, when run, moves the panel settings screen's panel to the stored Y value through
 * setPanelY; every kind value leads to the same call.
 */
package app.ui.listeners;

import z.fragment.game_mode.panel.PanelSettingsActivity;

public final class DeferredPanelUpdate implements Runnable {
    public final int kind;
    public final PanelSettingsActivity activity;
    public final int value;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.setPanelY(value);
                break;
            default:
                activity.setPanelY(value);
                break;
        }
    }

    /**
     * The parameter order (activity, value, kind) differs from the field order, so callers must
     * pass value second.
     */
    public DeferredPanelUpdate(PanelSettingsActivity activity, int value, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }
}

/*
 * Controller callbacks whose show and hide do the same thing: refresh the activity's toolbar
 * binding if one exists, and otherwise do nothing.
 */
package app.ui;

import app.overlay.ControllerBase;
import z.activity.MainActivity;

import appbar.ToolbarBinding;

public final class MainActivityCallbacks extends ControllerBase {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.overlay.ControllerBase
    public final void hide() {
        ToolbarBinding toolbarBinding = this.activity.toolbarHelper;
        // toolbarHelper may be null, in which case hiding has no effect.
        if (toolbarBinding != null) {
            toolbarBinding.update();
        }
    }

    @Override // app.overlay.ControllerBase
    public final void show() {
        ToolbarBinding toolbarBinding = this.activity.toolbarHelper;
        if (toolbarBinding != null) {
            toolbarBinding.update();
        }
    }
}

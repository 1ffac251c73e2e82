/*
 * Controller callbacks that refresh the activity's toolbar binding when one is present; hiding
 * also starts the intent given at construction, while showing only refreshes.
 */
package app.ui;

import android.content.Intent;

import app.overlay.ControllerBase;
import z.activity.MainActivity;

import appbar.ToolbarBinding;

public final class IntentLaunchCallbacks extends ControllerBase {
    public final MainActivity activity;
    public final Intent intent;

    public IntentLaunchCallbacks(MainActivity mainActivity, Intent intent) {
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override // app.overlay.ControllerBase
    public final void hide() {
        MainActivity mainActivity = this.activity;
        ToolbarBinding toolbarBinding = mainActivity.toolbarHelper;
        if (toolbarBinding != null) {
            // The toolbar is refreshed before the intent starts, and a missing toolbar binding
            // does not stop the intent from starting.
            toolbarBinding.update();
        }
        mainActivity.startActivity(this.intent);
    }

    @Override // app.overlay.ControllerBase
    public final void show() {
        ToolbarBinding toolbarBinding = this.activity.toolbarHelper;
        if (toolbarBinding != null) {
            toolbarBinding.update();
        }
    }
}

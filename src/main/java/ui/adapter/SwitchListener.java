/*
 * Copies each checked change of a row's switch into the AppInfo captured when ServerAdapter bound
 * that row.
 */
package ui.adapter;

import android.widget.CompoundButton;

import z.fragment.game_launcher.bottomsheet.appList.model.AppInfo;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ServerAdapter adapter;
    public final AppInfo appInfo;

    public SwitchListener(ServerAdapter serverAdapter, AppInfo appInfo) {
        this.adapter = serverAdapter;
        this.appInfo = appInfo;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Nothing is rebound or notified, because the switch already shows the new state and only
        // the AppInfo's selected flag records it.
        this.appInfo.setSelected(isChecked);
    }
}

package compat;

import android.content.DialogInterface;

import z.fragment.game_mode.panel.NetOptimizerActivity;
import z.fragment.game_mode.panel.meterinfo.battery.BatterySettingsActivity;

/**
 * Single-choice listener of the settings dialogs: kind 2 the net optimizer's check-up delay,
 * kind 3 the battery meter's temperature unit. The choice is stored, shown on the screen and the
 * dialog closes.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            NetOptimizerActivity activity = (NetOptimizerActivity) target;
            activity.settings.editor.putInt("panelNetOptimizerCheckupDelay", activity.delayValues[which]).apply();
            activity.delayButton.setText(activity.delayLabels[which]);
        } else if (kind == 3) {
            BatterySettingsActivity activity = (BatterySettingsActivity) target;
            String unit = BatterySettingsActivity.temperatureUnits[which];
            activity.settings.editor.putString("panelMeterBatteryTempUnit", unit).putInt("panelMeterBatteryTempUnitIndex", which).apply();
            activity.unitText.setText(unit);
        }
        dialog.dismiss();
    }
}

/*
 * Each change is routed by kind to one screen: target is cast to that screen's class, buttonView
 * is matched against its switch fields by reference, and the new state is written as a boolean
 * through the screen's settings editor with apply, which queues the disk write rather than
 * blocking. Some branches also enable or reveal dependent views, and two turn a switch back off
 * and open the permission screen instead of storing true. Kind 1 and any kind outside 0 to 8 reach
 * the default branch and change nothing.
 */
package toggles;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import app.GameModeSettings;
import app.R;
import app.dispatch.InstallButtonState;
import z.activity.base.permission.PermissionActivity;
import z.activity.settings.AppUpdateActivity;
import z.fragment.game_mode.panel.BrightnessActivity;
import z.fragment.game_mode.panel.NetOptimizerActivity;
import z.fragment.game_mode.panel.RotationLockActivity;
import z.fragment.game_mode.panel.ScreencastActivity;
import z.fragment.game_mode.panel.TouchLockActivity;
import z.fragment.game_mode.panel.meterinfo.battery.BatterySettingsActivity;

/**
 * Checked-change listener shared by the settings screens' switches; kind picks the screen and the
 * switch is told apart by identity. Each switch stores the preference key its screen reads.
 */
public final class FloatingPointListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must be an instance of the class its kind casts to, or the first change throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * 0 app update, 2 brightness, 3 net optimizer, 4 rotation lock, 5 screencast, 6 touch lock, 7
     * update sheet, 8 battery meter.
     */
    public final int kind;

    public FloatingPointListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                AppUpdateActivity activity = (AppUpdateActivity) target;
                // One listener instance serves several switches, so the branch is picked by
                // comparing the view reference; a switch not listed here is ignored.
                if (buttonView == activity.smartManagerSwitch) {
                    activity.prefs.editor.putBoolean("enableAppUpdateSmartManager", isChecked).apply();
                    // Auto-install can be changed only while the smart manager is on.
                    activity.autoInstallSwitch.setEnabled(isChecked);
                } else if (buttonView == activity.autoInstallSwitch) {
                    // Same key the update sheet's box writes in kind 7, so both controls edit one
                    // setting.
                    activity.prefs.editor.putBoolean("appUpdateManagerAutoInstall", isChecked).apply();
                }
                break;
            }
            case 2: {
                BrightnessActivity activity = (BrightnessActivity) target;
                if (buttonView == activity.autoSwitch) {
                    activity.settings.editor.putBoolean("enablePanelScreenBrightnessAuto", isChecked).apply();
                } else if (buttonView == activity.lockSwitch) {
                    activity.settings.editor.putBoolean("enablePanelScreenBrightnessLock", isChecked).apply();
                }
                break;
            }
            case 3: {
                NetOptimizerActivity activity = (NetOptimizerActivity) target;
                // No buttonView check here: whichever switch carries this listener on this screen
                // writes this key.
                activity.settings.editor.putBoolean("panelEnableNetOptimizerServerCheckUps", isChecked).apply();
                // The delay can be picked only while check-ups are on, as in onCreate.
                activity.delayButton.setEnabled(isChecked);
                // The outline follows the enabled state: the accent colour while check-ups are on,
                // plain grey while off.
                activity.delayButton.setStrokeColor(ColorStateList.valueOf(isChecked ? activity.getColor(R.color.accent) : Color.GRAY));
                break;
            }
            case 4: {
                RotationLockActivity activity = (RotationLockActivity) target;
                if (buttonView == activity.rotationLockSwitch) {
                    // Rotation lock writes system settings: without that grant the switch stays
                    // off and the permission screen opens; its result (type 6) turns it on.
                    if (isChecked && !Settings.System.canWrite(activity)) {
                        // Unchecking fires this listener again with isChecked false, so the else
                        // branch stores false for the key before the permission screen opens.
                        buttonView.setChecked(false);
                        // The request code travels as an extra to PermissionActivity; the result
                        // comes back through permissionLauncher3.
                        activity.permissionLauncher3.launch(new Intent(activity, PermissionActivity.class).putExtra("requestCode", 1112));
                    } else {
                        activity.prefs.editor.putBoolean("panelEnableRotationLockMode", isChecked).apply();
                    }
                } else if (buttonView == activity.forceModeSwitch) {
                    // Force mode is stored without any permission check, whatever the lock
                    // switch's state.
                    activity.prefs.editor.putBoolean("panelEnableRotationLockForceMode", isChecked).apply();
                }
                break;
            }
            case 5: {
                ScreencastActivity activity = (ScreencastActivity) target;
                GameModeSettings prefs = activity.prefs;
                if (buttonView == activity.imgRecSwitch) {
                    prefs.editor.putBoolean("panelScreencastEnableImgRec", isChecked).apply();
                    // INVISIBLE rather than GONE keeps the indicator's space, so the layout does
                    // not shift when it toggles.
                    activity.recordIndicator.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                } else if (buttonView == activity.snapshotSwitch) {
                    prefs.editor.putBoolean("panelScreencastEnableSnapshot", isChecked).apply();
                    // Snapshots are offered below API 34 only, as in onCreate.
                    int visibility = isChecked && Build.VERSION.SDK_INT < 34 ? View.VISIBLE : View.GONE;
                    // Both views take the same visibility; with GONE they leave no gap in the
                    // layout.
                    activity.snapshotPanel.setVisibility(visibility);
                    activity.snapshotLayout.setVisibility(visibility);
                } else if (buttonView == activity.hideOnSnapshotSwitch) {
                    prefs.editor.putBoolean("panelScreencastEnableHideOnSnapshot", isChecked).apply();
                } else if (buttonView == activity.hideOnRecordingSwitch) {
                    prefs.editor.putBoolean("panelScreencastEnableHideOnRecording", isChecked).apply();
                }
                break;
            }
            case 6: {
                TouchLockActivity activity = (TouchLockActivity) target;
                GameModeSettings settings = activity.settings;
                if (buttonView == activity.timeSwitch) {
                    settings.editor.putBoolean("panelEnableTouchLockTime", isChecked).apply();
                    // The 24-hour option applies only while the time shows.
                    activity.time24Switch.setEnabled(isChecked);
                } else if (buttonView == activity.time24Switch) {
                    settings.editor.putBoolean("panelEnableTouchLockTime24", isChecked).apply();
                } else if (buttonView == activity.brightnessSwitch) {
                    settings.editor.putBoolean("panelEnableTouchLockBrightness", isChecked).apply();
                } else if (buttonView == activity.batterySwitch) {
                    settings.editor.putBoolean("controlPanelEnableTouchLockBatteryStatus", isChecked).apply();
                } else if (buttonView == activity.missedCallsSwitch) {
                    // Missed calls need READ_PHONE_STATE: without it the switch stays off and the
                    // permission screen opens; its result (type 10) stores the choice.
                    if (isChecked && activity.checkSelfPermission("android.permission.READ_PHONE_STATE") != 0) {
                        // As with rotation lock, unchecking re-enters this method and stores false
                        // before the permission screen opens with request code 107.
                        buttonView.setChecked(false);
                        activity.resultLauncher.launch(new Intent(activity, PermissionActivity.class).putExtra("requestCode", 107));
                    } else {
                        settings.editor.putBoolean("controlPanelEnableTouchLockMissedCalls", isChecked).apply();
                    }
                }
                break;
            }
            case 7: {
                // The update sheet's auto-install box.
                InstallButtonState views = (InstallButtonState) target;
                ((GameModeSettings) views.settings).editor.putBoolean("appUpdateManagerAutoInstall", isChecked).apply();
                break;
            }
            case 8: {
                BatterySettingsActivity activity = (BatterySettingsActivity) target;
                // This screen has a single switch, so there is no identity check; its state is
                // stored as is.
                activity.settings.editor.putBoolean("panelMeterBatteryFloatingPoint", isChecked).apply();
                break;
            }
            // Kind 1 and unlisted kinds end here with nothing stored.
            default:
                break;
        }
    }
}

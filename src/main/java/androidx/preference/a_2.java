package androidx.preference;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import z.activity.base.permission.PermissionActivity;
import z.fragment.game_mode.panel.EngineActivity;
import z.fragment.game_mode.panel.PanelSettingsActivity;
import z.fragment.game_mode.panel.SoundVizActivity;
import z.fragment.game_mode.panel.meterinfo.MeterInfoActivity;

/**
 * App code under a library package name: the switch listener of four game-mode screens (kind 4
 * engine, 5 game panel, 6 sound visualiser, 7 meter info). Each switch stores the preference key
 * its screen reads.
 */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 4: {
                EngineActivity activity = (EngineActivity) target;
                if (buttonView == activity.crashRecoverSwitch) {
                    activity.settings.editor.putBoolean("enableEngineCrashRecoverMode", isChecked).apply();
                } else if (buttonView == activity.smartStarterSwitch) {
                    activity.settings.editor.putBoolean("enableEngineSmartStarter", isChecked).apply();
                }
                break;
            }
            case 5: {
                PanelSettingsActivity activity = (PanelSettingsActivity) target;
                if (buttonView == activity.killSwitch) {
                    activity.prefs.editor.putBoolean("enablePanelKillSwitch", isChecked).apply();
                } else if (buttonView == activity.reduceLagSwitch) {
                    activity.prefs.editor.putBoolean("enablePanelReduceLag", isChecked).apply();
                    // The handle preview follows the new setting at once.
                    activity.reduceLagEnabled = isChecked;
                }
                break;
            }
            case 6: {
                SoundVizActivity activity = (SoundVizActivity) target;
                // The visualiser records audio: without RECORD_AUDIO the switch stays off and the
                // permission screen opens; its result (type 16) turns it on.
                if (isChecked && !com.google.android.play.core.appupdate.b_2.canRecordAudio(activity)) {
                    buttonView.setChecked(false);
                    activity.resultLauncher.launch(new Intent(activity, PermissionActivity.class).putExtra("requestCode", 109));
                    return;
                }
                activity.settings.editor.putBoolean("enablePanelSoundViz", isChecked).apply();
                // Same enabling as in onCreate.
                activity.styleSpinner.setEnabled(isChecked);
                activity.spinnerLabel.setTextColor(isChecked ? Color.WHITE : Color.GRAY);
                activity.updateDockedControls(isChecked);
                if (isChecked) {
                    activity.showPreviews(activity.color);
                } else {
                    activity.topPreviewFrame.removeAllViews();
                    activity.startPreviewFrame.removeAllViews();
                    activity.endPreviewFrame.removeAllViews();
                }
                break;
            }
            case 7: {
                MeterInfoActivity activity = (MeterInfoActivity) target;
                String key;
                View preview;
                if (buttonView == activity.cpuSwitch) {
                    key = "controlPanelEnableMeterCPUFreq";
                    preview = activity.cpuText;
                } else if (buttonView == activity.memorySwitch) {
                    key = "controlPanelEnableMeterMemory";
                    preview = activity.memoryText;
                } else if (buttonView == activity.batterySwitch) {
                    key = "controlPanelEnableMeterBattery";
                    preview = activity.batteryText;
                } else if (buttonView == activity.batteryTempSwitch) {
                    key = "controlPanelEnableMeterBatteryTemp";
                    preview = activity.batteryTempText;
                } else if (buttonView == activity.fpsSwitch) {
                    key = "controlPanelEnableMeterFPS";
                    preview = activity.fpsText;
                } else {
                    return;
                }
                activity.settings.editor.putBoolean(key, isChecked).apply();
                // The preview panel shows the meters that are on.
                preview.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            }
            default:
                break;
        }
    }
}

package app.gamemode;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.GameModeSettings;
import app.R;
import app.panel.AdCallbackTask;
import app.panel.ControlPanelClickListener;
import app.ui.ParamMap;
import z.activity.MainActivity;
import z.fragment.game_mode.panel.CrosshairActivity;
import z.fragment.game_mode.panel.EngineActivity;
import z.fragment.game_mode.panel.FlashFeedbackActivity;
import z.fragment.game_mode.panel.PanelSettingsActivity;
import z.fragment.game_mode.panel.RotationLockActivity;
import z.fragment.game_mode.panel.ScreencastActivity;
import z.fragment.game_mode.panel.SoundVizActivity;
import z.fragment.game_mode.panel.TouchLockActivity;
import z.fragment.game_mode.panel.VolumeBoosterActivity;
import z.fragment.game_mode.panel.meterinfo.MeterInfoActivity;
import z.fragment.game_mode.panel.meterinfo.battery.BatterySettingsActivity;
import z.service.OverlayService;

/**
 * The game mode page (page 3): the game panel switch, the brightness controller switch and one row
 * per panel feature. Rows go to ControlPanelClickListener case 7, which needs the game panel on
 * and opens the brightness, net optimizer and haptic screens itself and every other row's screen
 * from paramMap (view id to activity class) through launcherTask's pager adapter.
 */
public final class GameModeFragment extends Fragment {
    public final MainActivity activity;
    public final AdCallbackTask launcherTask;
    public final ParamMap paramMap = new ParamMap();
    public GameModeSettings settings;
    public NestedScrollView scrollView;
    public MaterialSwitch gamePanelSwitch;
    public MaterialSwitch brightnessSwitch;
    public View brightnessRow;
    public View netOptimizerRow;
    public View hapticRow;

    public GameModeFragment(MainActivity activity, AdCallbackTask launcherTask) {
        this.activity = activity;
        this.launcherTask = launcherTask;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gm_fragment_game_mode, container, false);
        settings = GameModeSettings.getInstance();
        scrollView = (NestedScrollView) root;
        gamePanelSwitch = root.findViewById(R.id.gm_game_panel_switch);
        brightnessSwitch = root.findViewById(R.id.gm_brightness_switch);
        brightnessRow = root.findViewById(R.id.gm_row_brightness);
        netOptimizerRow = root.findViewById(R.id.gm_row_net);
        hapticRow = root.findViewById(R.id.gm_row_haptic);

        paramMap.put(R.id.gm_row_panel, PanelSettingsActivity.class);
        paramMap.put(R.id.gm_row_crosshair, CrosshairActivity.class);
        paramMap.put(R.id.gm_row_meter, MeterInfoActivity.class);
        paramMap.put(R.id.gm_row_battery, BatterySettingsActivity.class);
        paramMap.put(R.id.gm_row_touch_lock, TouchLockActivity.class);
        paramMap.put(R.id.gm_row_rotation, RotationLockActivity.class);
        paramMap.put(R.id.gm_row_screencast, ScreencastActivity.class);
        paramMap.put(R.id.gm_row_sound_viz, SoundVizActivity.class);
        paramMap.put(R.id.gm_row_flash, FlashFeedbackActivity.class);
        paramMap.put(R.id.gm_row_volume, VolumeBoosterActivity.class);
        paramMap.put(R.id.gm_row_engine, EngineActivity.class);

        ControlPanelClickListener rowListener = new ControlPanelClickListener(7, this, paramMap);
        brightnessRow.setOnClickListener(rowListener);
        netOptimizerRow.setOnClickListener(rowListener);
        hapticRow.setOnClickListener(rowListener);
        for (Object id : paramMap.keySet()) {
            root.findViewById((Integer) id).setOnClickListener(rowListener);
        }

        // The stored state is shown before the listener is attached, so showing it starts nothing.
        gamePanelSwitch.setChecked(settings.prefs.getBoolean("enableGamePanel", false));
        gamePanelSwitch.setOnCheckedChangeListener((button, checked) -> setGamePanel(checked));
        brightnessSwitch.setOnCheckedChangeListener((button, checked) -> {
            // The brightness controller writes system settings; turning it on asks for that access.
            if (checked && !Settings.System.canWrite(activity)) {
                button.setChecked(false);
                startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName())));
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows whether system settings may be written, also after the permission screen.
        brightnessSwitch.setChecked(Settings.System.canWrite(activity));
    }

    /**
     * Stores enableGamePanel and starts the overlay service that shows the panel, or takes it down
     * the way the panel's kill switch does (dismiss_control_panel: every window goes, then the
     * service stops itself). The panel draws over other apps, so without that permission it is
     * requested instead.
     */
    public void setGamePanel(boolean enabled) {
        Intent service = new Intent(activity, OverlayService.class);
        if (enabled) {
            if (!com.google.android.play.core.appupdate.b_2.canDrawOverlays(activity)) {
                gamePanelSwitch.setChecked(false);
                activity.requestPermission(101);
                return;
            }
            settings.editor.putBoolean("enableGamePanel", true).apply();
            if (Build.VERSION.SDK_INT >= 26) {
                activity.startForegroundService(service);
            } else {
                activity.startService(service);
            }
        } else {
            settings.editor.putBoolean("enableGamePanel", false).apply();
            OverlayService.broadcastToOwnPackage(activity, new Intent("dismiss_control_panel"));
        }
    }
}

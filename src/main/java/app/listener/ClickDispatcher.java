/*
 * One click listener serves three screens. The kind passed at construction picks the behavior, and
 * the stored target is cast to the matching type. Kind 0 expects a BatterySettingsActivity and
 * opens a single-choice temperature-unit dialog. Kind 1 expects a MainTabsFragment and works
 * through a chain of permission checks before it starts or stops capture. Any other kind expects a
 * ScreenshotViewActivity and toggles its bars. If the target does not match the kind, the first
 * click throws ClassCastException.
 */
package app.listener;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import accessibility.AccessibilityChecker;
import app.dialog.AlertDialogBuilder;
import app.dialog.DismissListener;
import app.gallery.MainTabsFragment;
import compat.SettingsClickListener;

import z.activity.MainActivity;
import z.fragment.game_mode.panel.meterinfo.battery.BatterySettingsActivity;
import z.fragment.game_recorder.activity.ScreenshotViewActivity;
import z.service.screencast.ScreencastService;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Owner of the clicked view. Its runtime type must match kind, because onClick casts it
     * without checking.
     */
    public final Object target;

    /**
     * Selects the branch in onClick: 0, 1, or any other value for the default branch.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (kind) {
            case 0:
                // BatterySettingsActivity — click listener on unitRow
                String[] units = BatterySettingsActivity.temperatureUnits;
                BatterySettingsActivity activity = (BatterySettingsActivity) target;
                // Only clicks on unitRow open the dialog; other views are ignored.
                if (v.getId() == activity.unitRow.getId()) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Select Temperature Unit");
                    // Preselects the index saved under panelMeterBatteryTempUnitIndex, or 0 when
                    // that key is absent. A choice is passed to a SettingsClickListener built with
                    // the activity and 3.
                    builder.setSingleChoiceItems(units, activity.settings.prefs.getInt("panelMeterBatteryTempUnitIndex", 0), new SettingsClickListener(activity, 3));
                    builder.setOnDismissListener(new DismissListener(5));
                    builder.show();
                }
                break;

            case 1:
                // MainTabsFragment — checks permissions, then starts or stops screen capture
                MainTabsFragment fragment = (MainTabsFragment) target;

                // This hasStorageAccess check applies only below API 33. When it fails there, permission 104 is
                // requested and nothing else happens.
                if (!com.google.android.play.core.appupdate.b_2.hasStorageAccess(fragment.activity) && Build.VERSION.SDK_INT < 33) {
                    ((MainActivity) fragment.presenter).requestPermission(104);
                    break;
                }
                // When canDrawOverlays returns false, only permission 101 is requested.
                boolean hasOverlay = com.google.android.play.core.appupdate.b_2.canDrawOverlays(fragment.activity);
                if (!hasOverlay) {
                    ((MainActivity) fragment.presenter).requestPermission(101);
                    break;
                }
                // With no media binder, capture starts from the stored pending intent. When no
                // intent is stored, or on API 34 and above, permission 108 is requested instead,
                // so the stored intent is never reused on those versions.
                if (fragment.mediaBinder == null) {
                    Intent pi = fragment.pendingIntent;
                    if (pi == null || Build.VERSION.SDK_INT >= 34) {
                        ((MainActivity) fragment.presenter).requestPermission(108);
                        break;
                    }
                    // Hands 18 and the stored intent to handleActivityResult, so nothing new is
                    // requested.
                    fragment.handleActivityResult(18, pi);
                    break;
                } else {
                    int i = ScreencastService.state;
                    // With a binder present and ScreencastService running, the click stops
                    // capture. Otherwise it makes the same choice between the stored intent and
                    // permission 108 as the branch above.
                    if (AccessibilityChecker.isServiceRunning(fragment.activity, ScreencastService.class)) {
                        fragment.mediaBinder.stopCapture();
                        break;
                    } else {
                        Intent pi2 = fragment.pendingIntent;
                        if (pi2 == null || Build.VERSION.SDK_INT >= 34) {
                            ((MainActivity) fragment.presenter).requestPermission(108);
                        } else {
                            fragment.handleActivityResult(18, pi2);
                        }
                    }
                }
                break;

            default:
                // ScreenshotViewActivity — screen tap to toggle immersive mode
                ScreenshotViewActivity activity2 = (ScreenshotViewActivity) target;
                if (activity2.systemBarsVisible) {
                    // 8 is View.GONE and 0 is View.VISIBLE; both bars and the system bars switch
                    // together with systemBarsVisible.
                    activity2.toolbar.setVisibility(8);
                    activity2.contentLayout.setVisibility(8);
                    activity2.hideSystemBars(activity2.root);
                    // The flag decides the next tap's branch, so it must change together with the
                    // visibilities or taps would stop alternating.
                    activity2.systemBarsVisible = false;
                } else {
                    activity2.toolbar.setVisibility(0);
                    activity2.contentLayout.setVisibility(0);
                    activity2.showSystemBars(activity2.root);
                    activity2.systemBarsVisible = true;
                }
                break;
        }
    }
}

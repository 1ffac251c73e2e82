/*
 * Two self-repeating Runnables for an OverlayPanel, chosen by mode. Mode 0 refreshes system stats
 * every 3 s while mainHandler is set: CPU0's current frequency and RAM use, and, when the meter
 * overlay is showing, its CPU, memory and battery fields plus the clock overlay status. Mode 1
 * steps the mic button through iconResIds every 350 ms while uiHandler is set, and PanelCallbacks
 * starts and stops it.
 */
package app.overlay3;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.overlay.ClockOverlay;
import app.overlay2.MeterOverlay;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import util.Helpers;

public final class StatsUpdater implements Runnable {

    public final int mode;
    public final OverlayPanel panel;

    public StatsUpdater(OverlayPanel overlayPanel, int mode) {
        this.mode = mode;
        this.panel = overlayPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                String str;
                try {
                    // scaling_cur_freq holds the frequency in kHz. A file with no line at all, or
                    // an IOException, gives "N/A".
                    BufferedReader bufferedReader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        long parseLong = Long.parseLong(readLine);
                        // Example: 1804800 is at least 1000000, so it shows as "1.8 GHz", while
                        // 800000 shows as "800 MHz".
                        str = parseLong >= 1000000 ? String.format("%.1f GHz", Double.valueOf(parseLong / 1000000.0d)) : String.format("%.0f MHz", Double.valueOf(parseLong / 1000.0d));
                    } else {
                        str = "N/A";
                    }
                    bufferedReader.close();
                } catch (IOException e) {
                    str = "N/A";
                }

                OverlayPanel overlayPanel = this.panel;
                TextView textView = overlayPanel.valueLabel;
                if (textView != null) {
                    textView.setText(str);
                }

                ActivityManager activityManager = (ActivityManager) overlayPanel.appContext.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);

                // This is the used share of total memory. Example: 8,000,000,000 total with
                // 2,000,000,000 available gives 75.0, shown as "75%".
                double ramUsedPercent = ((memoryInfo.totalMem - memoryInfo.availMem) / (double) memoryInfo.totalMem) * 100.0d;
                MeterOverlay meterOverlay = overlayPanel.overlayManager;
                // Everything from here to the clock status only runs while the meter overlay
                // exists, has a root view and is showing.
                if (meterOverlay != null && (meterOverlay.rootView != null ? meterOverlay.isShowing : false)) {
                    TextView textView2 = meterOverlay.cpuText;
                    if (textView2 != null) {
                        textView2.setText(str);
                    }

                    String string = String.format("%.0f", Double.valueOf(ramUsedPercent)) + "%";
                    TextView textView3 = meterOverlay.memoryText;
                    if (textView3 != null) {
                        textView3.setText(string);
                    }

                    // The battery block runs only while isAttached is false, and writing
                    // batteryText sets it to true. Later runs therefore skip the block unless
                    // isAttached is cleared again.
                    if (!overlayPanel.overlayManager.isAttached) {
                        String batteryTempUnit = overlayPanel.settingsHelper.prefs.getString("panelMeterBatteryTempUnit", "°C");
                        // The temperature is read using the unit preference, which defaults to
                        // "°C", and both values are passed to updateValue.
                        float batteryTempRaw = Helpers.getBatteryTemperature(overlayPanel.appContext, overlayPanel.settingsHelper.prefs.getString("panelMeterBatteryTempUnit", "°C"));

                        // registerReceiver with a null receiver just returns the last sticky
                        // battery broadcast, or null, without registering anything.
                        Intent batteryStatus = overlayPanel.appContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                        int batteryLevel = -1;
                        if (batteryStatus != null) {
                            int level = batteryStatus.getIntExtra("level", -1);
                            int scale = batteryStatus.getIntExtra("scale", -1);
                            if (level != -1 && scale != -1) {
                                // The level is a truncated percentage of scale; example: level 80
                                // of scale 100 gives 80. A missing intent or extra leaves -1,
                                // which is shown as "N/A".
                                batteryLevel = (int) ((level / (float) scale) * 100.0f);
                            }
                        }

                        Intent batteryInfo = overlayPanel.appContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                        int iconRes;
                        if (batteryInfo != null) {
                            int status = batteryInfo.getIntExtra("status", -1);
                            // Statuses 2 and 5 (BatteryManager's charging and full) pick
                            // getBatteryChargingIconRes. Every other status, and a missing intent, pick
                            // getBatteryIconRes.
                            iconRes = (status == 2 || status == 5) ? Helpers.getBatteryChargingIconRes(batteryLevel) : Helpers.getBatteryIconRes(batteryLevel);
                        } else {
                            iconRes = Helpers.getBatteryIconRes(batteryLevel);
                        }

                        String batteryStr = batteryLevel != -1 ? batteryLevel + "%" : "N/A";
                        overlayPanel.overlayManager.updateValue(batteryTempUnit, batteryTempRaw);

                        TextView textView4 = meterOverlay.batteryText;
                        if (textView4 != null) {
                            textView4.setText(batteryStr);
                            textView4.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                            meterOverlay.isAttached = true;
                        }
                    }

                    // The clock overlay's status only refreshes while touchLocked is set and the
                    // clock overlay is showing.
                    if (overlayPanel.touchLocked) {
                        ClockOverlay clockOverlay = overlayPanel.floatingMenu;
                        if (clockOverlay != null && clockOverlay.isShowing) {
                            clockOverlay.showStatus(overlayPanel.displayOffset, overlayPanel.currentPackage);
                        }
                    }
                }

                // Re-posting on mainHandler schedules the next refresh. With no handler, the cycle
                // stops after this run.
                Handler handler = overlayPanel.mainHandler;
                if (handler != null) {
                    handler.postDelayed(this, 3000L);
                    return;
                }
                return;
            default:
                OverlayPanel overlayPanel2 = this.panel;
                PanelCallbacks panelCallbacks = overlayPanel2.updateRunnable;
                int index = overlayPanel2.iconIndex;
                // iconIndex picks the icon and then wraps around by the array length, so with
                // three icons it goes 0, 1, 2, 0.
                int nextIcon = overlayPanel2.iconResIds[index];
                ImageView imageView = ((OverlayPanel) panelCallbacks.host).micButton;
                if (imageView != null) {
                    imageView.setImageResource(nextIcon);
                }
                overlayPanel2.iconIndex = (overlayPanel2.iconIndex + 1) % overlayPanel2.iconResIds.length;
                // Once PanelCallbacks nulls uiHandler, this run does not re-post, which ends the
                // cycle.
                Handler handler2 = overlayPanel2.uiHandler;
                if (handler2 != null) {
                    handler2.postDelayed(this, 350L);
                    return;
                }
                return;
        }
    }
}

/*
 * Shows a floating panel of meters for CPU, memory, battery, battery temperature and FPS.
 * createOverlay reads GameModeSettings to pick one of four layouts, choose which rows are visible,
 * colour the drag handle and position the window. It adds the panel to the WindowManager when
 * asked and registers a receiver for show and hide actions. removeOverlay unregisters that
 * receiver and detaches the view, and updateValue writes a reading into the battery temperature
 * row. createOverlay must run first, or the other two methods have no views to act on.
 */
package app.overlay2;

import app.audiocapture.ActionReceiver;
import app.capture.DragTouchListener;
import app.ui.binding.TextRowBinding;

import dialogs.DialogHelper;

import compat.AndroidCompat;

import logging.Logger2;

import app.overlay.OverlayLayoutParams;

import app.collect.Dimens;

import app.GameModeSettings;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public final class MeterOverlay {
    public final Context context;
    public View rootView;

    public ImageView draggerView;
    public TextView fpsText, batteryText, memoryText,
            cpuText, batteryTempText;
    public LayoutInflater inflater;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public androidx.viewbinding.ViewBinding binding;

    public GameModeSettings settings;
    /**
     * True only while createOverlay has attached rootView to the window manager; removeOverlay
     * clears it.
     */
    public boolean isShowing;
    public ImageView backgroundView;
    /**
     * Read from preferences in createOverlay; decides whether updateValue shows two decimals or a
     * truncated integer.
     */
    public boolean useFloatingPoint;

    /**
     * Registered for the show and hide overlay actions; receiverRegistered keeps it from being
     * registered twice.
     */
    public final ActionReceiver receiver = new ActionReceiver(this, 4);
    private boolean receiverRegistered = false;

    public MeterOverlay(Context context) {
        this.context = context;
    }

    public boolean isAttached = false;

    /**
     * Builds the panel and returns its root view, or null when the panel is not added to the
     * window.
     */
    public final View createOverlay(boolean visible) {
        settings = GameModeSettings.getInstance();
        windowManager = (WindowManager) context.getSystemService("window");
        inflater = LayoutInflater.from(context);

        // Only subscribers can use a stored orientation; everyone else always gets layout 0.
        int i = 0;
        if (settings.isSubscribed()) {
            i = settings.prefs.getInt("panelMeterInfoOrientation", 0);
        }

        // All four branches wire the same binding fields and differ only in the inflated layout.
        // The icon view serves as both the background and the drag handle.
        if (i == 0) {
            binding = TextRowBinding.inflateStandard(inflater);
            backgroundView = ((TextRowBinding) binding).iconView;
            TextRowBinding textRowBinding = (TextRowBinding) binding;
            cpuText = textRowBinding.detailText;
            memoryText = textRowBinding.secondaryText;
            batteryText = textRowBinding.subtitleText;
            batteryTempText = textRowBinding.titleText;
            fpsText = textRowBinding.primaryText;
            draggerView = backgroundView;
        } else if (i == 1) {
            binding = TextRowBinding.inflateSelected(inflater);
            backgroundView = ((TextRowBinding) binding).iconView;
            TextRowBinding textRowBinding = (TextRowBinding) binding;
            cpuText = textRowBinding.detailText;
            memoryText = textRowBinding.secondaryText;
            batteryText = textRowBinding.subtitleText;
            batteryTempText = textRowBinding.titleText;
            fpsText = textRowBinding.primaryText;
            draggerView = backgroundView;
        } else if (i == 2) {
            binding = TextRowBinding.inflateCompact(inflater);
            backgroundView = ((TextRowBinding) binding).iconView;
            TextRowBinding textRowBinding = (TextRowBinding) binding;
            cpuText = textRowBinding.detailText;
            memoryText = textRowBinding.secondaryText;
            batteryText = textRowBinding.subtitleText;
            batteryTempText = textRowBinding.titleText;
            fpsText = textRowBinding.primaryText;
            draggerView = backgroundView;
        } else if (i == 3) {
            binding = TextRowBinding.inflateExpanded(inflater);
            backgroundView = ((TextRowBinding) binding).iconView;
            TextRowBinding textRowBinding = (TextRowBinding) binding;
            cpuText = textRowBinding.detailText;
            memoryText = textRowBinding.secondaryText;
            batteryText = textRowBinding.subtitleText;
            batteryTempText = textRowBinding.titleText;
            fpsText = textRowBinding.primaryText;
            draggerView = backgroundView;
        }

        rootView = binding.getRoot();

        // Stored colour for the drag handle, falling back to the parsed hex default.
        int defaultDraggerColor = Color.parseColor("#93b5f9");
        int draggerColor = settings.prefs.getInt("panelMeterInfoDraggerColor", defaultDraggerColor);
        boolean isCpuEnabled = settings.prefs.getBoolean("controlPanelEnableMeterCPUFreq", true);
        boolean isMemoryEnabled = settings.prefs.getBoolean("controlPanelEnableMeterMemory", true);
        boolean isBatteryEnabled = settings.prefs.getBoolean("controlPanelEnableMeterBattery", true);
        // The battery temperature and FPS rows are off by default; the other three rows are on.
        boolean isBatteryTempEnabled = settings.prefs.getBoolean("controlPanelEnableMeterBatteryTemp", false);

        useFloatingPoint = settings.prefs.getBoolean("panelMeterBatteryFloatingPoint", false);
        boolean isFpsEnabled = settings.prefs.getBoolean("controlPanelEnableMeterFPS", false);
        // A null drawable leaves the icon's existing background in place.
        GradientDrawable drawable = Logger2.createBackground(draggerColor, context);
        if (drawable != null) {
            backgroundView.setBackground(drawable);
        }
        // If none of the five rows is enabled, the panel is not added to the window and a toast
        // asks the user to enable one.
        boolean hasAtLeastOneFeature = isCpuEnabled || isMemoryEnabled || isBatteryEnabled || isBatteryTempEnabled || isFpsEnabled;

        if (hasAtLeastOneFeature) {

            // The CPU icon depends on whether any supported ABI is 64-bit
            int cpuIcon = 2131231268;
            // Stops at the first ABI name that contains 64, such as arm64-v8a; a device that lists
            // only 32-bit ABIs keeps the first icon.
            for (String abi : Build.SUPPORTED_ABIS) {
                if (abi.contains("64")) {
                    cpuIcon = 2131231269;
                    break;
                }
            }
            cpuText.setCompoundDrawablesWithIntrinsicBounds(cpuIcon, 0, 0, 0);

            // GONE rather than INVISIBLE, so hidden rows take up no space in the panel.
            cpuText.setVisibility(isCpuEnabled ? View.VISIBLE : View.GONE);
            memoryText.setVisibility(isMemoryEnabled ? View.VISIBLE : View.GONE);
            batteryText.setVisibility(isBatteryEnabled ? View.VISIBLE : View.GONE);
            batteryTempText.setVisibility(isBatteryTempEnabled ? View.VISIBLE : View.GONE);
            fpsText.setVisibility(isFpsEnabled ? View.VISIBLE : View.GONE);
        } else {
            Toast.makeText(context, "Enable one Feature for MeterInfo in GameMode Settings", Toast.LENGTH_SHORT).show();
            // Overrides the caller's request, so the rest of the method treats the panel as
            // hidden.
            visible = false;
        }

        // Force dark exists only from API 29, so disableForceDark is applied only there.
        if (Build.VERSION.SDK_INT >= 29) {
            AndroidCompat.disableForceDark(rootView);
        }

        // Drag gestures are handled on the icon view.
        draggerView.setOnTouchListener(new DragTouchListener(this, 1));


        // Saved position; without one, the panel starts at x 0 with y equal to the screen height
        // from Dimens.
        int x = settings.prefs.getInt("controlPanelMeter_x", 0);
        int defaultY = Dimens.getScreenHeight(context);
        int y = settings.prefs.getInt("controlPanelMeter_y", defaultY);

        layoutParams = OverlayLayoutParams.create(x, y);

        // When the panel is hidden, rootView is dropped, so the method returns null and
        // removeOverlay skips detaching.
        if (visible) {
            windowManager.addView(rootView, layoutParams);
        } else {
            rootView = null;
        }

        isShowing = visible;
        IntentFilter filter = new IntentFilter();
        filter.addAction("actionHideOverlay");
        filter.addAction("actionShowOverlay");
        // Repeated calls keep a single registration until removeOverlay clears the flag.
        if (!receiverRegistered) {
            DialogHelper.registerReceiver(context, receiver, filter);
            receiverRegistered = true;
        }


        return rootView;
    }

    /**
     * Unregisters the receiver; otherwise does nothing unless the panel is showing. If removeView
     * throws IllegalArgumentException, it is ignored and the fields stay as they were.
     */
    public final void removeOverlay() {
        if (receiverRegistered) {
            DialogHelper.unregisterReceiver(context, receiver);
            receiverRegistered = false;
        }
        if (rootView != null && windowManager != null) {
            try {
                if (this.isShowing) {
                    WindowManager windowManager = this.windowManager;
                    if (windowManager != null) {
                        windowManager.removeView(rootView);
                    }
                    // Clearing these references after removal means a second call does nothing.
                    this.isShowing = false;
                    this.rootView = null;
                    this.windowManager = null;
                    this.layoutParams = null;
                    this.draggerView = null;
                }
            } catch (IllegalArgumentException unused) {
            }
        }
    }

    /**
     * Appends str to the formatted reading, if the row is bound. With floating point on, 36.456f
     * and "°C" give "36.46°C"; with it off the result is "36°C", because the cast truncates toward
     * zero.
     */
    public final void updateValue(String str, float f) {
        if (batteryTempText != null) {
            String valueStr;
            if (useFloatingPoint) {
                // String.format uses the default locale, so the decimal separator may be a comma.
                valueStr = String.format("%.2f", f);
            } else {
                valueStr = String.valueOf((int) f);
            }
            batteryTempText.setText(valueStr + str);
        }
    }

}

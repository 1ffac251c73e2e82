/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, where the
 * constructor's type code decides how the untyped owner and context are cast and which branch in
 * onClick runs. Most types drive one screen each: screencast settings rows, the launcher and VPN
 * entry points, the crosshair editor icons, the net optimizer page, a billing dialog, game-mode
 * feature rows, the colour picker, screenshot viewing and storage options. Type 4 hands the click
 * to handleControlClick, the floating game panel's toggle buttons. Each of those toggles flips a
 * flag on the shared panel, starts or stops an overlay, service or system setting, repaints the
 * button and sometimes saves the new state to preferences. Several toggles share static and panel
 * state (the stored projection intent, the panel dialog and the subscription checks), so turning
 * one off has to look at whether another is still using that state.
 */
package app.panel;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.projection.AudioProjectionType;
import dialogs.OptionPickerDialog;
import app.callback.DialogCallback;
import app.capture.AudioProjectionController;
import app.capture.ScreenCaptureOverlay;
import androidx.core.graphics.ColorUtils;
import app.colorpicker.ChoiceAdapter;
import app.colorpicker.ColorPickerDialog;
import app.colorpicker.OptionDialogBuilder;
import app.base.ByteArrayOps;
import views.ViewFinder;
import compat.BarsController;
import dialogs.DialogHelper;
import app.overlay3.OverlayPanel;
import app.crosshair.AltPanelState;
import app.crosshair.ControlsClickListener;
import app.crosshair.CrosshairLiteView;
import app.crosshair.CrosshairOverlay;
import app.crosshair.CrosshairTouchListener;
import app.crosshair.ClickListener;
import app.crosshair.SliderListener;
import app.crosshair.SeekListener;
import ui.crosshair.SelectionListener;
import app.crosshair.SwitchListener;
import ui.crosshair.CrosshairAdapter;
import ui.crosshair.ColorAdapter;
import panelbinding.CrosshairLiteBinding;
import callbacks.Delegate;
import app.dialog.AppPickerDialogFragment;
import compat.AndroidCompat;
import app.ui.listeners.EngineColorListener;
import app.framebinding.FrameStyleBinding;
import app.screencast.StorageOptionAdapter;
import app.screencast.ThumbnailViewHolder;
import app.gamemode.GameModeFragment;
import haptic.HapticController;
import app.helper.ViewHelper;
import app.iconbinding.IconRowBinding;
import compat.ContentCommitter;
import app.wrapper.ObjectWrapper;
import app.overlay.OverlayLayoutParams;
import logging.Logger2;
import app.mediaoptions.FeatureDialogLauncher;
import app.overlay2.MeterOverlay;
import app.ui.netoptimizer.NetOptimizerFragment;
import app.databinding.CrosshairBinding;
import app.positionbinding.PositionPanelBinding;
import projection.ProjectionHolder;
import app.purchase.DialogFragmentBase;
import screencast.dialog.ScreencastQualityDialog;
import app.audiocapture.ActionReceiver;
import app.drarario.tasks.RecorderTask;
import app.res.DrawableLoader;
import app.rewards.GameFeature;
import app.label.ScreenCapture;
import audio.AudioController;
import content.ContentInfoBuilderApi31;
import recorder.ScreenRecorder;
import storage.ScreenshotItem;
import app.storageoptions.FeatureDialog;
import billing.BillingBinding;
import app.touch.TouchLockTouchListener;
import app.ui.overlay.ClockOverlay;
import app.ui.overlay.SystemUiListener;
import app.ui.overlay.TouchLockGestureListener;
import app.ui.GameLauncher;
import app.ui.MainPagerAdapter;
import app.ui.ParamMap;
import app.collect.Dimens;

import com.android.billingclient.api.p_2;
import com.github.colorpicker.ColorPanelView;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.appupdate.b_2;

import java.util.ArrayList;
import java.util.List;

import app.GameModeSettings;
import z.activity.BoostActivity;
import z.activity.MainActivity;
import z.activity.base.permission.OverlayPermissionActivity;
import z.activity.base.permission.PermissionActivity;
import z.activity.settings.ReportIssueActivity;
import z.ads.rewards.RewardActivity;
import z.billing.BillingActivity;
import z.fragment.game_launcher.GameLauncherActivity;
import z.fragment.game_launcher.netoptimizer.ServerListActivity;
import z.fragment.game_mode.panel.BrightnessActivity;
import z.fragment.game_mode.panel.EngineActivity;
import z.fragment.game_mode.panel.HapticActivity;
import z.fragment.game_mode.panel.NetOptimizerActivity;
import z.fragment.game_recorder.activity.ScreenshotViewActivity;
import z.fragment.game_recorder.model.Screenshot;
import z.service.netoptimizer.model.Server;
import z.ui.FSLyt;
import app.ui.indicatorSeekbar.IndicatorSeekBar;
import z.ui.switchbutton.SwitchButton;

public final class ControlPanelClickListener implements View.OnClickListener {

    /**
     * Second payload, cast by each branch to what it needs: a SummaryRefresher for type 0, an
     * Intent for 1, a package-name String for 2, a Context for 3 and 4, an ImageView for 5, a
     * BillingBinding for 6 and 10, a ParamMap for 7, a ColorPanelView for 8, a View for 9, a
     * Screenshot for 11 and a ScreenshotItem for any other value.
     */
    public final Object context;
    /**
     * Object the click acts on, cast per type: the settings fragment for 0, MainActivity for 1,
     * GameLauncher for 2, AltPanelState for 3, OverlayPanel for 4, NetOptimizerFragment for 5,
     * DialogFragmentBase for 6, GameModeFragment for 7, ColorPickerDialog for 8, EngineActivity
     * for 9, ScreenshotViewActivity for 10, ThumbnailViewHolder for 11 and StorageOptionAdapter
     * otherwise.
     */
    public final Object owner;
    /**
     * Branch selector for onClick; values 0 to 11 have their own case and every other value,
     * negative ones included, falls to the storage-option default branch.
     */
    public final int type;

    /**
     * No checks are done here, so the owner and context must match the casts that type selects, or
     * the mismatch only shows up as a ClassCastException on the first click.
     */
    public ControlPanelClickListener(int type, Object owner, Object context) {
        this.type = type;
        this.owner = owner;
        this.context = context;
    }

    /**
     * Compares the clicked view's id with each panel button in turn; the first match runs its
     * toggle and returns, so two buttons sharing an id would always reach the earlier branch. Each
     * toggle reads its boolean on the panel, performs the on or off work, and repaints the button
     * with 2131230875 when turning on and 2131230876 when turning off.
     */
    private void handleControlClick(View v2) {
        OverlayPanel panel = (OverlayPanel) this.owner;
        // getClass() on the cast owner throws NullPointerException right away if owner is null,
        // before any id comparison.
        panel.getClass();
        Context appContext = (Context) this.context;
        if (v2.getId() == panel.killSwitchButton.getId()) {
            // setPackage limits the dismiss broadcast to receivers in this app's own package.
            appContext.sendBroadcast(new Intent("dismiss_control_panel").setPackage(appContext.getPackageName()));
            return;
        }
        if (v2.getId() == panel.autoBrightnessButton.getId()) {
            // The old value is read first so the field, the call to setAutoBrightness and the
            // saved preference all get the same flipped value; apply() writes the preference
            // asynchronously.
            boolean isAutoBrightness = panel.autoBrightness;
            panel.autoBrightness = !isAutoBrightness;
            panel.setAutoBrightness(!isAutoBrightness);
            GameModeSettings gameModeSettings = panel.settingsHelper;
            gameModeSettings.editor.putBoolean("enablePanelScreenBrightnessAuto", panel.autoBrightness).apply();
            return;
        }
        if (v2.getId() == panel.autoBrightnessOffButton.getId()) {
            // The slider's current progress is copied into touchCount before the lock flag
            // changes.
            panel.touchCount = panel.brightnessSeekBar.getProgress();
            // z keeps the state before the flip: when it was on and settings may be written, the
            // icon is cleared and screen_brightness_mode is written back to 1; when it was off,
            // only the icon changes.
            boolean z = panel.rotationLockEnabled;
            panel.rotationLockEnabled = !z;
            if (Settings.System.canWrite(panel.appContext)) {
                if (z) {
                    panel.autoBrightnessOffButton.setBackgroundResource(0);
                    panel.autoBrightnessOffButton.setColorFilter(-1);
                    ContentResolver contentResolver = (ContentResolver) panel.resolverHolder.resolver;
                    Settings.System.putInt(contentResolver, "screen_brightness_mode", 1);
                } else {
                    panel.autoBrightnessOffButton.setBackgroundResource(2131230870);
                    panel.autoBrightnessOffButton.setColorFilter(panel.appContext.getColor(2131099708));
                }
            } else {
                // Without write-settings permission the flag is still flipped and saved, but the
                // icon always gets the second colour and no system setting is touched.
                panel.autoBrightnessOffButton.setBackgroundResource(2131230870);
                panel.autoBrightnessOffButton.setColorFilter(panel.appContext.getColor(2131099860));
            }
            GameModeSettings gameModeSettings = panel.settingsHelper;
            gameModeSettings.editor.putBoolean("enablePanelScreenBrightnessLock", panel.rotationLockEnabled).apply();
            return;
        }

        // Only swaps the icon, its background and its tint and flips dragging; this state is not
        // saved to preferences.
        if (v2.getId() == panel.brightnessIcon.getId()) {
            if (panel.dragging) {
                panel.brightnessIcon.setBackgroundResource(0);
                panel.brightnessIcon.setImageResource(2131231214);
                panel.brightnessIcon.setColorFilter(-1);
                panel.dragging = false;
            } else {
                panel.brightnessIcon.setBackgroundResource(2131230870);
                panel.brightnessIcon.setImageResource(2131231215);
                panel.brightnessIcon.setColorFilter(panel.appContext.getColor(2131099708));
                panel.dragging = true;
            }
            return;
        }

        if (v2.getId() == panel.rotationButton.getId()) {
            // Turning on creates the MeterOverlay lazily; turning off removes its window and drops
            // the reference, so the next switch-on builds a new instance.
            if (!panel.meterActive) {
                if (panel.overlayManager == null) {
                    panel.overlayManager = new MeterOverlay(appContext);
                }
                // The branch is only entered while meterActive is false, so createOverlay always
                // receives false here.
                boolean isOverlayEnabled = panel.meterActive;
                panel.overlayManager.createOverlay(isOverlayEnabled);
                MeterOverlay meterOverlay = panel.overlayManager;
                // Show the meter at its saved position, defaulting below the top inset
                if (meterOverlay.windowManager != null) {
                    // Position parameters are built once per MeterOverlay from controlPanelMeter_x
                    // (default 0) and controlPanelMeter_y (default the screen height from Dimens);
                    // because the instance is thrown away on switch-off, the saved position is
                    // read again every time the meter is turned on.
                    if (meterOverlay.layoutParams == null) {
                        int savedX = meterOverlay.settings.prefs.getInt("controlPanelMeter_x", 0);
                        GameModeSettings meterSettings = meterOverlay.settings;
                        int defaultY = Dimens.getScreenHeight(meterOverlay.context);
                        meterOverlay.layoutParams = OverlayLayoutParams.createPosition(savedX,
                                meterSettings.prefs.getInt("controlPanelMeter_y", defaultY));
                    }
                    // isShowing keeps the root view from being built twice while the same overlay
                    // is already marked as showing.
                    if (!meterOverlay.isShowing) {
                        if (meterOverlay.rootView == null) {
                            meterOverlay.rootView = meterOverlay.createOverlay(true);
                        }
                        meterOverlay.isShowing = true;
                    }
                }
                panel.meterActive = true;
            } else {
                MeterOverlay meterOverlay = panel.overlayManager;
                if (meterOverlay != null) {
                    meterOverlay.removeOverlay();
                }
                panel.overlayManager = null;
                panel.meterActive = false;
            }
            panel.rotationButton.setBackgroundResource(panel.meterActive ? 2131230875 : 2131230876);
            return;
        }

        if (v2.getId() == panel.crosshairButton.getId()) {
            // Turning on makes sure a CrosshairOverlay exists and is shown, then either builds an
            // editor window (when panelEnableCrosshair, default true, is set) or just draws a
            // fixed crosshair.
            if (!panel.crosshairEnabled) {
                if (panel.overlayController == null) {
                    CrosshairOverlay newOverlay = new CrosshairOverlay(appContext);
                    panel.overlayController = newOverlay;
                    // The window manager and the crosshair view are set on a new overlay before
                    // show() is called.
                    newOverlay.windowManager = (WindowManager) newOverlay.context.getSystemService("window");
                    newOverlay.crosshairView = newOverlay.createView();
                    newOverlay.show();
                }
                if (panel.settingsHelper.prefs.getBoolean("panelEnableCrosshair", true)) {
                    CrosshairOverlay crosshairOverlay = panel.overlayController;
                    boolean isCrosshairLite = panel.crosshairLiteEnabled;
                    crosshairOverlay.getClass();
                    (crosshairOverlay.overlayHost = new ObjectWrapper(crosshairOverlay, 9))
                            .setCrosshairResource(crosshairOverlay.getCrosshairResource());
                    crosshairOverlay.overlayHost.applyColorFilter(crosshairOverlay.getCrosshairColor());
                    // The overlay's screenWidth is what is passed as the second constructor
                    // argument to whichever editor is built.
                    int overlayType = crosshairOverlay.screenWidth;
                    Context overlayContext = crosshairOverlay.context;
                    Object crosshairPanel;
                    // crosshairLiteEnabled true builds an AltPanelState (four fixed frame and
                    // colour icons); false builds a CrosshairLiteView (scrollable lists).
                    if (isCrosshairLite) {
                        ObjectWrapper host = crosshairOverlay.overlayHost;
                        crosshairPanel = new AltPanelState(overlayContext, overlayType, host);
                    } else {
                        ObjectWrapper host = crosshairOverlay.overlayHost;
                        crosshairPanel = new CrosshairLiteView(overlayContext, overlayType, host);
                    }
                    // The editor is kept as the overlay's owner so the switch-off path can find it
                    // and call stop().
                    crosshairOverlay.owner = crosshairPanel;
                    if (crosshairPanel instanceof AltPanelState) {
                        // Build the frame-style editor window and attach it
                        AltPanelState liteState = (AltPanelState) crosshairPanel;
                        // The overlay's visible flag becomes the starting state of the editor's
                        // edit switch, which is applied near the end of the build.
                        boolean editEnabled = crosshairOverlay.visible;
                        Context liteContext = liteState.context;
                        liteState.windowManager = (WindowManager) liteContext.getSystemService("window");
                        CrosshairBinding crosshairBinding = CrosshairBinding.inflate(LayoutInflater.from(liteContext));
                        liteState.root = (ConstraintLayout) crosshairBinding.root;
                        ((TextView) crosshairBinding.titleText).setVisibility(0);
                        ImageView closeButton = (ImageView) crosshairBinding.closeButton;
                        AppCompatButton positionTab = (AppCompatButton) crosshairBinding.positionTab;
                        FrameLayout contentFrame = (FrameLayout) crosshairBinding.contentFrame;
                        AppCompatButton styleTab = (AppCompatButton) crosshairBinding.styleTab;
                        View closeView = closeButton;
                        // One ControlsClickListener serves the close button and both tabs; its
                        // last argument, 1 here and 0 in the other editor, tells it which editor
                        // kind it belongs to.
                        ControlsClickListener controlsListener = new ControlsClickListener(liteState, closeButton,
                                positionTab, contentFrame, styleTab, 1);
                        FrameStyleBinding frameStyleBinding = FrameStyleBinding.inflate(LayoutInflater.from(liteContext));
                        liteState.stylePanel = frameStyleBinding.root;
                        liteState.sizeSeekBar = frameStyleBinding.sizeSeekBar;
                        liteState.opacitySeekBar = frameStyleBinding.alphaSeekBar;
                        Logger2.log("OverlayCrosshairLite", "createFrameStyleView()");
                        // Both lists are cleared before filling, so building the editor again does
                        // not add duplicates; an icon's index in its list (0 to 3) is the position
                        // that the type-3 click handler saves and turns into a crosshair or
                        // colour.
                        ArrayList frameIcons = liteState.crosshairViews;
                        frameIcons.clear();
                        frameIcons.add(frameStyleBinding.frameStyle1);
                        frameIcons.add(frameStyleBinding.frameStyle2);
                        frameIcons.add(frameStyleBinding.frameStyle3);
                        frameIcons.add(frameStyleBinding.frameStyle4);
                        ArrayList colorIcons = liteState.colorViews;
                        colorIcons.clear();
                        colorIcons.add(frameStyleBinding.color1);
                        colorIcons.add(frameStyleBinding.color2);
                        colorIcons.add(frameStyleBinding.color3);
                        colorIcons.add(frameStyleBinding.color4);
                        // A single type-3 listener is shared by all eight icons, with liteState as
                        // owner and liteContext as the Context it loads backgrounds from.
                        ControlPanelClickListener iconListener = new ControlPanelClickListener(3, liteState, liteContext);
                        for (ImageView icon : (ArrayList<ImageView>) frameIcons) {
                            icon.setOnClickListener(iconListener);
                        }
                        for (ImageView icon : (ArrayList<ImageView>) colorIcons) {
                            icon.setOnClickListener(iconListener);
                        }
                        // One SliderListener handles both sliders; both start disabled.
                        SliderListener seekListener = new SliderListener(liteState, 1);
                        liteState.opacitySeekBar.setOnSeekChangeListener(seekListener);
                        liteState.sizeSeekBar.setOnSeekChangeListener(seekListener);
                        liteState.opacitySeekBar.setEnabled(false);
                        liteState.sizeSeekBar.setEnabled(false);
                        liteState.stylePanel = liteState.stylePanel;
                        PositionPanelBinding positionBinding = PositionPanelBinding.inflate(LayoutInflater.from(liteContext));
                        liteState.positionPanel = (LinearLayout) positionBinding.root;
                        liteState.positionLabel = (TextView) positionBinding.middleView;
                        IconRowBinding arrowRow = (IconRowBinding) positionBinding.startView;
                        ImageView resetIcon = (ImageView) arrowRow.resetIcon;
                        PositionPanelBinding stepRow = (PositionPanelBinding) positionBinding.endView;
                        ImageView minusIcon = (ImageView) stepRow.startView;
                        (liteState.stepsField = (TextView) stepRow.endView)
                                .setText(String.valueOf(liteState.settings.getMoveStep()));
                        ImageView rightIcon = (ImageView) arrowRow.rightIcon;
                        ImageView upIcon = (ImageView) arrowRow.upIcon;
                        ImageView downIcon = (ImageView) arrowRow.downIcon;
                        ImageView leftIcon = (ImageView) arrowRow.leftIcon;
                        ImageView plusIcon = (ImageView) stepRow.middleView;
                        // The same ClickListener goes on all seven position icons, so it tells
                        // them apart by the view it receives.
                        ClickListener positionListener = new ClickListener(liteState, resetIcon,
                                upIcon, downIcon, leftIcon, rightIcon, minusIcon, plusIcon, 1);
                        // refresh() runs before the position listeners are attached.
                        liteState.refresh();
                        resetIcon.setOnClickListener(positionListener);
                        rightIcon.setOnClickListener(positionListener);
                        upIcon.setOnClickListener(positionListener);
                        downIcon.setOnClickListener(positionListener);
                        leftIcon.setOnClickListener(positionListener);
                        minusIcon.setOnClickListener(positionListener);
                        plusIcon.setOnClickListener(positionListener);
                        liteState.positionPanel = liteState.positionPanel;
                        closeView.setOnClickListener(controlsListener);
                        positionTab.setOnClickListener(controlsListener);
                        styleTab.setOnClickListener(controlsListener);
                        SwitchListener switchListener = new SwitchListener(liteState, positionTab, styleTab, 1);
                        SwitchButton editSwitch = (SwitchButton) crosshairBinding.editSwitch;
                        editSwitch.setOnCheckedChangeListener(switchListener);
                        // The style panel is the first page shown; removeAllViews keeps only one
                        // page in the content frame at a time.
                        liteState.currentPanel = liteState.stylePanel;
                        contentFrame.removeAllViews();
                        contentFrame.addView(liteState.currentPanel);
                        editSwitch.setCheckedImmediately(editEnabled);
                        CrosshairTouchListener touchListener = new CrosshairTouchListener(liteState);
                        liteState.root.setOnTouchListener(touchListener);
                        WindowManager windowManager = (WindowManager) liteContext.getSystemService("window");
                        DisplayMetrics metrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(metrics);
                        // The window parameters come from the state's initialX and initialY and
                        // are also kept on the state.
                        WindowManager.LayoutParams params = liteState.layoutParams =
                                OverlayLayoutParams.createParams(liteState.initialX, liteState.initialY);
                        ViewManager liteWindowManager = liteState.windowManager;
                        // If no window manager was obtained, root is set to null, so the
                        // force-dark step below skips it.
                        if (liteWindowManager != null) {
                            liteWindowManager.addView(liteState.root, params);
                        } else {
                            liteState.root = null;
                        }
                        // The force-dark opt-out helpers are called only on API 29 or later, and
                        // only on views that are not null.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 29) {
                            LinearLayout stylePanel = liteState.stylePanel;
                            if (stylePanel != null) {
                                AndroidCompat.disableForceDarkLayout(stylePanel);
                            }
                        }
                        if (sdkInt >= 29) {
                            LinearLayout positionPanel = liteState.positionPanel;
                            if (positionPanel != null) {
                                AndroidCompat.disableForceDarkLayout(positionPanel);
                            }
                        }
                        if (sdkInt >= 29) {
                            ConstraintLayout root = liteState.root;
                            if (root != null) {
                                AndroidCompat.disableForceDark(root);
                            }
                        }
                    } else {
                        // Build the crosshair picker window and attach it
                        CrosshairLiteView crosshairView = (CrosshairLiteView) crosshairPanel;
                        boolean editEnabled = crosshairOverlay.visible;
                        Context viewContext = crosshairView.context;
                        crosshairView.windowManager = (WindowManager) viewContext.getSystemService("window");
                        CrosshairBinding crosshairBinding = CrosshairBinding.inflate(LayoutInflater.from(viewContext));
                        crosshairView.root = (ConstraintLayout) crosshairBinding.root;
                        ImageView closeButton = (ImageView) crosshairBinding.closeButton;
                        AppCompatButton positionTab = (AppCompatButton) crosshairBinding.positionTab;
                        FrameLayout contentFrame = (FrameLayout) crosshairBinding.contentFrame;
                        AppCompatButton styleTab = (AppCompatButton) crosshairBinding.styleTab;
                        ControlsClickListener controlsListener = new ControlsClickListener(crosshairView, closeButton,
                                positionTab, contentFrame, styleTab, 0);
                        CrosshairLiteBinding liteBinding = CrosshairLiteBinding.inflate(LayoutInflater.from(viewContext));
                        crosshairView.crosshairPanel = (LinearLayout) liteBinding.root;
                        crosshairView.sizeSeekBar = (IndicatorSeekBar) liteBinding.sizeSeekBar;
                        crosshairView.opacitySeekBar = (IndicatorSeekBar) liteBinding.alphaSeekBar;
                        // Orientation 0 makes both pickers horizontal lists that do not reverse
                        // their layout.
                        LinearLayoutManager manager = new LinearLayoutManager(viewContext, 0, false);
                        RecyclerView crosshairList = (RecyclerView) liteBinding.crosshairList;
                        crosshairList.setLayoutManager(manager);
                        LinearLayoutManager manager1 = new LinearLayoutManager(viewContext, 0, false);
                        RecyclerView colorList = (RecyclerView) liteBinding.colorList;
                        colorList.setLayoutManager(manager1);
                        // SeekListener is created with 0 for the crosshair list and 1 for the
                        // colour list, so each adapter reports its selections through its own
                        // mode.
                        SelectionListener crosshairSelection = new SeekListener(crosshairView, 0);
                        crosshairView.crosshairAdapter = new CrosshairAdapter(viewContext, crosshairSelection);
                        SelectionListener colorSelection = new SeekListener(crosshairView, 1);
                        crosshairView.colorAdapter = new ColorAdapter(viewContext, colorSelection);
                        crosshairList.setAdapter(crosshairView.crosshairAdapter);
                        colorList.setAdapter(crosshairView.colorAdapter);
                        GameModeSettings viewSettings = crosshairView.settings;
                        // Both lists scroll to the saved selection, defaulting to the first item;
                        // the saved colour type chooses the colour adapter mode, so a stored
                        // crosshairColorType of 1 gives selectionMode 22 and 0 gives 21, and
                        // notifyDataSetChanged rebinds the rows with that mode.
                        crosshairList.smoothScrollToPosition(viewSettings.prefs.getInt("selectedCrosshairPosition", 0));
                        SharedPreferences prefs = viewSettings.prefs;
                        colorList.smoothScrollToPosition(prefs.getInt("selectedCrosshairColorPosition", 0));
                        ColorAdapter colorAdapter = crosshairView.colorAdapter;
                        colorAdapter.selectionMode = prefs.getInt("crosshairColorType", 0) == 0 ? 21 : 22;
                        colorAdapter.notifyDataSetChanged();
                        SliderListener seekListener = new SliderListener(crosshairView, 0);
                        crosshairView.opacitySeekBar.setOnSeekChangeListener(seekListener);
                        crosshairView.sizeSeekBar.setOnSeekChangeListener(seekListener);
                        crosshairView.opacitySeekBar.setEnabled(false);
                        crosshairView.sizeSeekBar.setEnabled(false);
                        crosshairView.crosshairPanel = crosshairView.crosshairPanel;
                        PositionPanelBinding positionBinding = PositionPanelBinding.inflate(LayoutInflater.from(viewContext));
                        crosshairView.positionPanel = (LinearLayout) positionBinding.root;
                        crosshairView.positionLabel = (TextView) positionBinding.middleView;
                        IconRowBinding arrowRow = (IconRowBinding) positionBinding.startView;
                        ImageView resetIcon = (ImageView) arrowRow.resetIcon;
                        PositionPanelBinding stepRow = (PositionPanelBinding) positionBinding.endView;
                        ImageView minusIcon = (ImageView) stepRow.startView;
                        (crosshairView.stepsField = (TextView) stepRow.endView)
                                .setText(String.valueOf(viewSettings.getMoveStep()));
                        ImageView rightIcon = (ImageView) arrowRow.rightIcon;
                        ImageView upIcon = (ImageView) arrowRow.upIcon;
                        ImageView downIcon = (ImageView) arrowRow.downIcon;
                        ImageView leftIcon = (ImageView) arrowRow.leftIcon;
                        ImageView plusIcon = (ImageView) stepRow.middleView;
                        // group is the same content frame, used below to swap in the first page.
                        ViewGroup group = contentFrame;
                        ClickListener positionListener = new ClickListener(crosshairView, resetIcon,
                                upIcon, downIcon, leftIcon, rightIcon, minusIcon, plusIcon, 0);
                        crosshairView.refresh();
                        resetIcon.setOnClickListener(positionListener);
                        rightIcon.setOnClickListener(positionListener);
                        upIcon.setOnClickListener(positionListener);
                        downIcon.setOnClickListener(positionListener);
                        leftIcon.setOnClickListener(positionListener);
                        minusIcon.setOnClickListener(positionListener);
                        plusIcon.setOnClickListener(positionListener);
                        crosshairView.positionPanel = crosshairView.positionPanel;
                        closeButton.setOnClickListener(controlsListener);
                        positionTab.setOnClickListener(controlsListener);
                        styleTab.setOnClickListener(controlsListener);
                        SwitchListener switchListener = new SwitchListener(crosshairView, positionTab, styleTab, 0);
                        SwitchButton editSwitch = (SwitchButton) crosshairBinding.editSwitch;
                        editSwitch.setOnCheckedChangeListener(switchListener);
                        // The crosshair picker is the first page shown here, and the edit switch
                        // gets its starting value only after its listener is attached.
                        crosshairView.currentPanel = crosshairView.crosshairPanel;
                        group.removeAllViews();
                        group.addView(crosshairView.currentPanel);
                        editSwitch.setCheckedImmediately(editEnabled);
                        CrosshairTouchListener touchListener = new CrosshairTouchListener(crosshairView);
                        crosshairView.root.setOnTouchListener(touchListener);
                        WindowManager windowManager = (WindowManager) viewContext.getSystemService("window");
                        DisplayMetrics metrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(metrics);
                        WindowManager.LayoutParams params = crosshairView.layoutParams =
                                OverlayLayoutParams.createParams(crosshairView.initialX, crosshairView.initialY);
                        // As in the other editor, a missing window manager leaves root null so the
                        // force-dark step skips it.
                        ViewManager viewWindowManager = crosshairView.windowManager;
                        if (viewWindowManager != null) {
                            viewWindowManager.addView(crosshairView.root, params);
                        } else {
                            crosshairView.root = null;
                        }
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 29) {
                            LinearLayout picker = crosshairView.crosshairPanel;
                            if (picker != null) {
                                AndroidCompat.disableForceDarkLayout(picker);
                            }
                        }
                        if (sdkInt >= 29) {
                            LinearLayout positionPanel = crosshairView.positionPanel;
                            if (positionPanel != null) {
                                AndroidCompat.disableForceDarkLayout(positionPanel);
                            }
                        }
                        if (sdkInt >= 29) {
                            ConstraintLayout root = crosshairView.root;
                            if (root != null) {
                                AndroidCompat.disableForceDark(root);
                            }
                        }
                    }
                } else {
                    // With the editor preference off, no window is built; the existing host just
                    // has animation enabled, and the crosshair is drawn with a fixed vector
                    // resource at size 25, recreating its view first if it was removed.
                    ObjectWrapper objectWrapper = panel.overlayController.overlayHost;
                    if (objectWrapper != null) {
                        objectWrapper.setAnimationEnabled(true);
                    }
                    CrosshairOverlay crosshairOverlay = panel.overlayController;
                    if (crosshairOverlay.crosshairView == null) {
                        crosshairOverlay.crosshairView = crosshairOverlay.createView();
                        crosshairOverlay.show();
                    }
                    crosshairOverlay.crosshairView.setVectorDrawable(2131230942);
                    panel.overlayController.setCrosshairSize(25);
                }
                // Either way of turning on ends with the button repainted and crosshairEnabled set
                // to true.
                panel.crosshairButton.setBackgroundResource(2131230875);
                panel.crosshairEnabled = true;
            } else {
                // Turning off stops the editor stored as owner when the editor preference is on,
                // or hides the crosshair when it is off; the CrosshairOverlay itself is kept for
                // the next switch-on.
                if (panel.settingsHelper.prefs.getBoolean("panelEnableCrosshair", true)) {
                    CrosshairOverlay crosshairOverlay = panel.overlayController;
                    if (crosshairOverlay != null) {
                        Object object = crosshairOverlay.owner;
                        if (object != null) {
                            // The owner is stopped as whichever of the two editor types was built
                            // for it.
                            if (object instanceof AltPanelState) {
                                ((AltPanelState) object).stop();
                            } else {
                                ((CrosshairLiteView) object).stop();
                            }
                        }
                    }
                } else {
                    CrosshairOverlay crosshairOverlay = panel.overlayController;
                    if (crosshairOverlay != null) {
                        crosshairOverlay.hide(false);
                    }
                }
                panel.crosshairButton.setBackgroundResource(2131230876);
                panel.crosshairEnabled = false;
            }
            return;
        }

        if (v2.getId() == panel.screencastButton.getId()) {
            // If the permission activity is already the top task, the click is ignored so a second
            // permission screen is not stacked on the first.
            ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
                if (!tasks.isEmpty()) {
                    ComponentName topActivity = tasks.get(0).topActivity;
                    if (topActivity != null) {
                        if (topActivity.getClassName().equals(PermissionActivity.class.getName())) return;
                    }
                }
            }
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without notification-policy access, the permission screen opens with request code
            // 103 and nothing is toggled or saved.
            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                b_2.startPermissionScreen(103, appContext, PermissionActivity.class);
                return;
            }
            // Turning on sets the interruption filter to alarms only, and turning off restores the
            // all-interruptions filter; each call is skipped when the filter already has that
            // value, and the new flag is saved as controlPanelEnableNoAlerts.
            if (!panel.touchLockEnabled) {
                panel.screencastButton.setBackgroundResource(2131230875);
                panel.touchLockEnabled = true;
                NotificationManager notificationManager2 = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager2.isNotificationPolicyAccessGranted() && notificationManager2.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALARMS) {
                    notificationManager2.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS);
                }
            } else {
                panel.screencastButton.setBackgroundResource(2131230876);
                panel.touchLockEnabled = false;
                NotificationManager notificationManager2 = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager2.isNotificationPolicyAccessGranted() && notificationManager2.getCurrentInterruptionFilter() != NotificationManager.INTERRUPTION_FILTER_ALL) {
                    notificationManager2.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                }
            }
            GameModeSettings gameModeSettings = panel.settingsHelper;
            gameModeSettings.editor.putBoolean("controlPanelEnableNoAlerts", panel.touchLockEnabled).apply();
            return;
        }

        if (v2.getId() == panel.netButton.getId()) {
            // Turning on builds a new ClockOverlay each time and keeps it in panel.floatingMenu;
            // turning off here only resets the flag and the button.
            if (!panel.touchLocked) {
                panel.netButton.setBackgroundResource(2131230875);
                panel.touchLocked = true;
                ClockOverlay clockOverlay = new ClockOverlay(appContext);
                panel.floatingMenu = clockOverlay;
                Context overlayContext = clockOverlay.context;
                // Inflate the touch-lock layout; every required child must be present
                View layoutView = LayoutInflater.from(overlayContext).inflate(2131558698, null, false);
                // missingId always holds the id being checked, so when a lookup returns null the
                // exception thrown below names that exact resource; for example, a missing battery
                // icon leaves missingId at 2131361959.
                int missingId = 2131361904;
                TextView infoText = (TextView) ViewFinder.findChildViewById(layoutView, 2131361904);
                if (infoText != null) {
                    missingId = 2131361959;
                    ImageView batteryIcon = (ImageView) ViewFinder.findChildViewById(layoutView, 2131361959);
                    if (batteryIcon != null) {
                        missingId = 2131361960;
                        View batteryLayout = (LinearLayout) ViewFinder.findChildViewById(layoutView, 2131361960);
                        if (batteryLayout != null) {
                            missingId = 2131361963;
                            TextView batteryText = (TextView) ViewFinder.findChildViewById(layoutView, 2131361963);
                            if (batteryText != null) {
                                missingId = 2131361973;
                                View dimView = ViewFinder.findChildViewById(layoutView, 2131361973);
                                if (dimView != null) {
                                    missingId = 2131362488;
                                    if ((LinearLayout) ViewFinder.findChildViewById(layoutView, 2131362488) != null) {
                                        missingId = 2131362499;
                                        ImageView unlockIcon = (ImageView) ViewFinder.findChildViewById(layoutView, 2131362499);
                                        if (unlockIcon != null) {
                                            missingId = 2131362584;
                                            View missedCallsLayout = (LinearLayout) ViewFinder.findChildViewById(layoutView, 2131362584);
                                            if (missedCallsLayout != null) {
                                                missingId = 2131362585;
                                                TextView missedCallsText = (TextView) ViewFinder.findChildViewById(layoutView, 2131362585);
                                                if (missedCallsText != null) {
                                                    missingId = 2131362665;
                                                    if ((TextView) ViewFinder.findChildViewById(layoutView, 2131362665) != null) {
                                                        missingId = 2131362994;
                                                        if ((TextView) ViewFinder.findChildViewById(layoutView, 2131362994) != null) {
                                                            missingId = 2131363019;
                                                            LinearLayout clockLayout = (LinearLayout) ViewFinder.findChildViewById(layoutView,
                                                                    2131363019);
                                                            if (clockLayout != null) {
                                                                TextView clockText = (TextView) ViewFinder.findChildViewById(layoutView,
                                                                        2131363022);
                                                                if (clockText != null) {
                                                                    IndicatorSeekBar brightnessBar = (IndicatorSeekBar) ViewFinder.findChildViewById(layoutView,
                                                                            2131363175);
                                                                    if (brightnessBar != null) {
                                                                        // Only after every child is found is the root cast
                                                                        // to FSLyt and the views stored on the overlay.
                                                                        FSLyt rootLayout = (FSLyt) layoutView;
                                                                        clockOverlay.windowManager = (WindowManager) overlayContext.getSystemService("window");
                                                                        clockOverlay.root = rootLayout;
                                                                        clockOverlay.dimView = dimView;
                                                                        clockOverlay.unlockIcon = unlockIcon;
                                                                        clockOverlay.clockLayout = clockLayout;
                                                                        clockOverlay.timeView = clockText;
                                                                        clockOverlay.amPmView = infoText;
                                                                        clockOverlay.statusIcon = batteryIcon;
                                                                        clockOverlay.statusText = batteryText;
                                                                        clockOverlay.missedCallsText = missedCallsText;
                                                                        // Preference defaults: time shown and 24-hour format
                                                                        // on; brightness slider, missed calls and battery
                                                                        // status off.
                                                                        GameModeSettings overlaySettings = clockOverlay.settings;
                                                                        clockOverlay.showTime = overlaySettings.prefs.getBoolean("panelEnableTouchLockTime",
                                                                                true);
                                                                        SharedPreferences prefs = overlaySettings.prefs;
                                                                        clockOverlay.use24Hour = prefs.getBoolean("panelEnableTouchLockTime24",
                                                                                true);
                                                                        clockOverlay.showBrightness = prefs.getBoolean("panelEnableTouchLockBrightness",
                                                                                false);
                                                                        clockOverlay.showMissedCalls = prefs.getBoolean("controlPanelEnableTouchLockMissedCalls",
                                                                                false);
                                                                        clockOverlay.showBatteryStatus = prefs.getBoolean("controlPanelEnableTouchLockBatteryStatus",
                                                                                false);
                                                                        // Each optional row is shown only when its
                                                                        // preference is on and is otherwise removed from
                                                                        // layout.
                                                                        brightnessBar.setVisibility(clockOverlay.showBrightness ? 0 : 8);
                                                                        missedCallsLayout.setVisibility(clockOverlay.showMissedCalls ? 0 : 8);
                                                                        batteryLayout.setVisibility(clockOverlay.showBatteryStatus ? 0 : 8);
                                                                        // The brightness slider uses SliderListener mode 2,
                                                                        // and the unlock icon gets a TouchLockTouchListener
                                                                        // in mode 1 next to the overlay's own gesture
                                                                        // detector.
                                                                        brightnessBar.setOnSeekChangeListener(new SliderListener(clockOverlay, 2));
                                                                        TouchLockGestureListener gestureListener = new TouchLockGestureListener(clockOverlay, 0);
                                                                        clockOverlay.gestureDetector = new GestureDetector(overlayContext, gestureListener);
                                                                        clockOverlay.unlockIcon.setOnTouchListener(new TouchLockTouchListener(clockOverlay, 1));
                                                                        // The window is added only when the root is not
                                                                        // already attached, so the view is never added
                                                                        // twice; the dim layer is set to a fixed colour at
                                                                        // half opacity, and the window is the full screen
                                                                        // width at the top-left corner.
                                                                        if (!clockOverlay.root.isAttachedToWindow()) {
                                                                            clockOverlay.dimView.setBackgroundColor(-16777216);
                                                                            clockOverlay.dimView.setAlpha(0.5F);
                                                                            ViewManager overlayWindowManager = clockOverlay.windowManager;
                                                                            FSLyt overlayRoot = clockOverlay.root;
                                                                            WindowManager windowManager = (WindowManager) overlayContext.getSystemService("window");
                                                                            DisplayMetrics metrics = new DisplayMetrics();
                                                                            windowManager.getDefaultDisplay()
                                                                                    .getMetrics(metrics);
                                                                            int widthPixels = metrics.widthPixels;
                                                                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(widthPixels,
                                                                                    -1, 2038, 67336, -3);
                                                                            params.x = 0;
                                                                            params.y = 0;
                                                                            overlayWindowManager.addView(overlayRoot, params);
                                                                            clockOverlay.isShowing = true;
                                                                        }
                                                                        int sdkInt = Build.VERSION.SDK_INT;
                                                                        // The system UI visibility listener is registered
                                                                        // only on API 29 or later.
                                                                        if (sdkInt >= 29) {
                                                                            clockOverlay.root.setOnSystemUiVisibilityChangeListener(new SystemUiListener(clockOverlay));
                                                                        }
                                                                        // With the time hidden, the clock layout becomes
                                                                        // invisible rather than gone, so it still takes up
                                                                        // its space.
                                                                        if (clockOverlay.showTime) {
                                                                            String.valueOf(System.currentTimeMillis());
                                                                            clockOverlay.refresh();
                                                                        } else {
                                                                            clockOverlay.clockLayout.setVisibility(4);
                                                                        }
                                                                        // The phone-state receiver is registered only when
                                                                        // missed calls are shown, and it is kept on the
                                                                        // overlay.
                                                                        if (clockOverlay.showMissedCalls) {
                                                                            DialogHelper.registerReceiver(overlayContext,
                                                                                    clockOverlay.receiver = new ActionReceiver(clockOverlay, 3),
                                                                                    new IntentFilter("android.intent.action.PHONE_STATE"));
                                                                        }
                                                                        View rootView = clockOverlay.root;
                                                                        // Hide the system bars over the lock screen
                                                                        if (sdkInt > 30) {
                                                                            BarsController insetsHolder = ContentCommitter.getInsetsController(rootView);
                                                                            if (insetsHolder != null) {
                                                                                DialogHelper controller = insetsHolder.impl;
                                                                                controller.hide(3);
                                                                                controller.applyBehavior();
                                                                            }
                                                                        } else {
                                                                            rootView.setSystemUiVisibility(3846);
                                                                        }
                                                                        // The panel's offset and current package are passed
                                                                        // to the new overlay after its window is set up.
                                                                        panel.floatingMenu.showStatus(panel.displayOffset, panel.currentPackage);
                                                                        return;
                                                                    }
                                                                    missingId = 2131363175;
                                                                } else {
                                                                    missingId = 2131363022;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing; the thrown exception names that
                // child's resource.
                String message = "Missing required view with ID: ".concat(layoutView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            } else {
                panel.netButton.setBackgroundResource(2131230876);
                panel.touchLocked = false;
                return;
            }
        }

        if (v2.getId() == panel.soundButton.getId()) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Screen recording is refused below API 29 with a toast.
            if (sdkInt < 29) {
                Toast.makeText(appContext, "Screencast Not Supported in <=Android 9", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!panel.screencastRunning) {
                // The permission gate sends the user away with one request code: 109 when audio
                // recording is denied, otherwise 104 when storage access is missing on API 29; for
                // example, on API 29 with audio granted and storage denied, code 104 is used.
                if (!b_2.canRecordAudio(appContext) || (!b_2.hasStorageAccess(appContext) && sdkInt <= 29)) {
                    int requestCode = -1;
                    if (!b_2.canRecordAudio(appContext)) {
                        requestCode = 109;
                    } else if (!b_2.hasStorageAccess(appContext) && sdkInt < 33) {
                        requestCode = 104;
                    }
                    b_2.startPermissionScreen(requestCode, appContext, PermissionActivity.class);
                    return;
                }
                // stickyIntent is a static field on OverlayPanel, so a projection intent stored by
                // one toggle is reused by the others.
                Intent intent = OverlayPanel.stickyIntent;
                if (intent == null || sdkInt > Build.VERSION_CODES.TIRAMISU) {
                    if (panel.dialog == null || !androidx.appcompat.app.a_2.c) {
                        b_2.startPermissionScreen(200, appContext, OverlayPermissionActivity.class);
                        return;
                    }
                    // Each start makes a new AudioController and keeps it on the panel.
                    panel.audioController = new AudioController(appContext);
                    Intent intentSticky = (Intent) intent.clone();
                    panel.audioController.start(intentSticky);
                    return;
                }
                panel.audioController = new AudioController(appContext);
                panel.audioController.start(intent);
                return;
            }

            AudioController screenRecorder = panel.audioController;
            // The stop path makes sure a controller exists before stopping it, then drops the
            // reference.
            if (screenRecorder == null) {
                panel.audioController = new AudioController(appContext);
            }

            panel.audioController.stop();
            panel.audioController = null;
            return;
        }

        if (v2.getId() == panel.volumeButton.getId()) {
            if (Build.VERSION.SDK_INT < 29) {
                Toast.makeText(appContext, "SoundViz Not Supported in Android 9", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sound visualisation needs audio permission (request code 110) and a projection
            // intent; when the static intent is missing it is first filled from the
            // ProjectionHolder singleton, and only if that is also empty does the permission
            // screen open with code 100.
            if (!panel.soundVizActive) {
                if (!b_2.canRecordAudio(appContext)) {
                    b_2.startPermissionScreen(110, appContext, PermissionActivity.class);
                    return;
                }
                panel.volumeButton.setBackgroundResource(2131230875);
                panel.soundVizActive = true;
                if (OverlayPanel.stickyIntent == null) {
                    OverlayPanel.stickyIntent = (Intent) ProjectionHolder.getInstance().intent;
                }
                if (OverlayPanel.stickyIntent == null) {
                    b_2.startPermissionScreen(100, appContext, OverlayPermissionActivity.class);
                    return;
                } else if (panel.dialog == null) {
                    Delegate delegate = panel.outsideTouchListener;
                    panel.dialog = p_2.q(appContext, delegate);
                }
                // The recorder is attached to the panel window manager either straight away when
                // the static flag c is set, or only when E returns 0 for the stored intent.
                panel.screenRecorder = new ScreenRecorder(0);
                androidx.appcompat.app.a_2 dialog = panel.dialog;
                if (androidx.appcompat.app.a_2.c) {
                    panel.screenRecorder.attach(appContext, panel.windowManager);
                    AudioProjectionType audioProjectionType = AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ;
                    panel.dialog.J(audioProjectionType, 1);
                } else if (dialog.E(OverlayPanel.stickyIntent, AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ) == 0) {
                    panel.screenRecorder.attach(appContext, panel.windowManager);
                }
                return;
            } else {
                // The shared dialog is released with i() only when the haptic toggle (ignoreTouch)
                // is off; otherwise J is called with the sound-visualisation type and 2, so the
                // dialog stays for haptics, although the panel's reference is still cleared.
                ScreenRecorder soundVizRecorder = panel.screenRecorder;
                if (soundVizRecorder != null) {
                    soundVizRecorder.detach();
                    androidx.appcompat.app.a_2 dialog = panel.dialog;
                    if (dialog != null) {
                        if (!panel.ignoreTouch) {
                            dialog.i();
                        } else {
                            dialog.J(AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ, 2);
                        }
                    }
                }
                panel.screenRecorder = null;
                panel.dialog = null;
                panel.soundVizActive = false;
                panel.volumeButton.setBackgroundResource(2131230876);
            }
            return;
        }

        if (v2.getId() == panel.cameraButton.getId()) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 29) {
                Toast.makeText(appContext, "Magnification Not Supported in Android 10+", Toast.LENGTH_SHORT).show();
                return;
            }
            // Below API 29 only a toast is shown; otherwise hiddenByUser is flipped and the
            // capture runs as long as a projection intent is stored, or the permission screen
            // opens with code 400.
            if (!panel.hiddenByUser) {
                panel.cameraButton.setBackgroundResource(2131230875);
                panel.hiddenByUser = true;
                AudioProjectionType audioProjectionType = AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ;
                if (OverlayPanel.stickyIntent == null) {
                    b_2.startPermissionScreen(400, appContext, OverlayPermissionActivity.class);
                } else {
                    ByteArrayOps byteArrayOps;
                    // API 34 and later use AudioProjectionController and older versions use
                    // ScreenCaptureOverlay; both are handled as ByteArrayOps and started with the
                    // stored intent and the sound-visualisation type.
                    if (sdkInt >= 34) {
                        byteArrayOps = new AudioProjectionController(appContext);
                    } else {
                        byteArrayOps = new ScreenCaptureOverlay(appContext);
                    }
                    panel.touchHandler = byteArrayOps;
                    byteArrayOps.start(OverlayPanel.stickyIntent, audioProjectionType);
                }
            } else {
                // Turning off releases the capture only if one was started, so an earlier
                // switch-on that went to the permission screen leaves nothing to release.
                ByteArrayOps byteArrayOps = panel.touchHandler;
                if (byteArrayOps != null) {
                    byteArrayOps.release();
                    panel.touchHandler = null;
                }
                panel.cameraButton.setBackgroundResource(2131230876);
                panel.hiddenByUser = false;
            }
            return;
        }

        if (v2.getId() == panel.gameButton.getId()) {
            // Haptics need an active subscription; without one the click only shows a toast and
            // nothing changes.
            if (panel.settingsHelper.isSubscribed()) {
                if (!panel.ignoreTouch) {
                    // Turning on needs audio permission (code 110) and a stored projection intent
                    // (code 300); the shared dialog and the HapticController are created lazily.
                    if (!b_2.canRecordAudio(appContext)) {
                        b_2.startPermissionScreen(110, appContext, PermissionActivity.class);
                        return;
                    }
                    if (OverlayPanel.stickyIntent == null) {
                        b_2.startPermissionScreen(300, appContext, OverlayPermissionActivity.class);
                        return;
                    }
                    if (panel.dialog == null) {
                        panel.dialog = p_2.q(appContext, panel.outsideTouchListener);
                    }
                    if (panel.hapticController == null) {
                        panel.hapticController = new HapticController(appContext);
                    }
                    if (androidx.appcompat.app.a_2.c) {
                        panel.gameButton.setBackgroundResource(2131230875);
                        panel.ignoreTouch = true;
                        AudioProjectionType audioProjectionType = AudioProjectionType.AUDIO_PROJECTION_HAPTIC;
                        panel.dialog.J(audioProjectionType, 1);
                    } else {
                        if (panel.dialog == null) {
                            panel.dialog = p_2.q(appContext, panel.outsideTouchListener);
                        }
                        // If E does not return 0, the switch-on is undone: the dialog is released
                        // only when sound visualisation is not using it, haptics are stopped and
                        // the button returns to off.
                        if (panel.dialog.E(OverlayPanel.stickyIntent, AudioProjectionType.AUDIO_PROJECTION_HAPTIC) == 0) {
                            panel.gameButton.setBackgroundResource(2131230875);
                            panel.ignoreTouch = true;
                        } else {
                            if (!panel.soundVizActive && panel.dialog != null) {
                                panel.dialog.i();
                                panel.dialog = null;
                            }
                            if (panel.hapticController != null) {
                                panel.hapticController.stop();
                            }
                            panel.gameButton.setBackgroundResource(2131230876);
                            panel.ignoreTouch = false;
                        }
                    }
                } else {
                    // Turning off stops haptics, then releases the shared dialog unless sound
                    // visualisation still needs it, in which case J is called with the haptic type
                    // and 2 and the panel keeps the dialog.
                    if (panel.hapticController != null) {
                        panel.hapticController.stop();
                    }
                    androidx.appcompat.app.a_2 dialog = panel.dialog;
                    if (dialog != null) {
                        if (!panel.soundVizActive) {
                            dialog.i();
                            panel.dialog = null;
                        } else {
                            dialog.J(AudioProjectionType.AUDIO_PROJECTION_HAPTIC, 2);
                        }
                    }
                    panel.gameButton.setBackgroundResource(2131230876);
                    panel.ignoreTouch = false;
                }
            } else {
                Toast.makeText(appContext, "Subscription is not active", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (v2.getId() == panel.overlayButton.getId()) {
            if (!panel.netOptimizerActive) {
                // rotationLockForce picks between two ways of locking orientation: a panel window
                // that requests a fixed screen orientation, or writing the system rotation
                // settings.
                if (panel.rotationLockForce) {
                    if (panel.screenCapture == null) {
                        panel.screenCapture = new ScreenCapture(3, appContext, panel.settingsHelper);
                    }

                    Configuration configuration = ((Context) panel.screenCapture.context).getResources().getConfiguration();
                    // Any orientation other than landscape, including undefined, maps to a
                    // portrait request.
                    int orientationRequested = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            android.R.attr.dialogTheme,
                            PixelFormat.TRANSLUCENT);
                    layoutParams.gravity = Gravity.TOP | Gravity.START;
                    layoutParams.x = 0;
                    // The window is placed at the left edge with y set to the screen height from
                    // Dimens.
                    layoutParams.y = Dimens.getScreenHeight(appContext);

                    panel.layoutParams = layoutParams;
                    layoutParams.screenOrientation = orientationRequested;
                    panel.updateLayout(panel.layoutParams);
                    panel.overlayButton.setBackgroundResource(2131230875);
                    panel.netOptimizerActive = true;
                } else {
                    // The settings path needs write-settings permission; without it the permission
                    // screen opens with code 1112, the capture helper is dropped and the flag
                    // stays off.
                    if (Settings.System.canWrite(appContext)) {
                        if (panel.screenCapture == null) {
                            panel.screenCapture = new ScreenCapture(3, appContext, panel.settingsHelper);
                        }

                        panel.overlayButton.setBackgroundResource(2131230875);
                        ScreenCapture screenCapture = panel.screenCapture;
                        Context captureContext = (Context) screenCapture.context;
                        // The current accelerometer_rotation and user_rotation values are saved to
                        // preferences as accelerometerRotation and userRotation before being
                        // overwritten.
                        int autoRotation = Settings.System.getInt(captureContext.getContentResolver(), "accelerometer_rotation", 0);
                        GameModeSettings captureSettings = (GameModeSettings) screenCapture.settings;
                        captureSettings.editor.putInt("accelerometerRotation", autoRotation).apply();
                        Context rotationContext = (Context) screenCapture.context;
                        int userRotation = Settings.System.getInt(rotationContext.getContentResolver(), "user_rotation", 0);
                        captureSettings.editor.putInt("userRotation", userRotation).apply();

                        int rotation = rotationContext.getResources().getConfiguration().orientation;
                        ContentResolver contentResolver = captureContext.getContentResolver();
                        // Auto-rotation is switched off and user_rotation is pinned to the current
                        // orientation: 1 when landscape, 0 otherwise, so a device held sideways
                        // stays sideways.
                        Settings.System.putInt(contentResolver, "accelerometer_rotation", 0);
                        if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
                            ContentResolver contentResolver2 = captureContext.getContentResolver();
                            Settings.System.putInt(contentResolver2, "user_rotation", 1);
                        } else {
                            ContentResolver contentResolver2 = captureContext.getContentResolver();
                            Settings.System.putInt(contentResolver2, "user_rotation", 0);
                        }
                        panel.netOptimizerActive = true;
                    } else {
                        b_2.startPermissionScreen(1112, appContext, PermissionActivity.class);
                        panel.screenCapture = null;
                    }
                }
            } else {
                // Releasing the forced mode applies new window parameters with no
                // screenOrientation request; if the window token is no longer valid, fallback
                // parameters from OverlayLayoutParams are applied instead.
                if (panel.rotationLockForce) {
                    try {
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                android.R.attr.dialogTheme,
                                PixelFormat.TRANSLUCENT);
                        layoutParams.gravity = Gravity.TOP | Gravity.START;
                        layoutParams.x = 0;
                        layoutParams.y = Dimens.getScreenHeight(appContext);

                        panel.layoutParams = layoutParams;
                        panel.updateLayout(layoutParams);
                    } catch (WindowManager.BadTokenException exception) {
                        WindowManager.LayoutParams layoutParams = panel.layoutParams = OverlayLayoutParams.createFallbackParams(appContext);
                        panel.updateLayout(layoutParams);
                    }
                } else {
                    // In settings mode the helper is released and dropped only while write
                    // permission is still granted; otherwise the reference is kept and the flag is
                    // still cleared below.
                    if (Settings.System.canWrite(appContext)) {
                        if (panel.screenCapture != null) {
                            panel.screenCapture.release();
                            panel.screenCapture = null;
                        }
                    }
                }
                panel.overlayButton.setBackgroundResource(2131230876);
                panel.netOptimizerActive = false;
            }
            return;
        }

        if (v2.getId() == panel.micButton.getId()) {
            // Without a subscription and with no unlocked reward of any kind, the reward screen
            // for the net optimizer opens as a new task, a toast explains why, and the panel is
            // hidden.
            if (!panel.settingsHelper.isSubscribed() && panel.settingsHelper.getUnlockedRewards().isEmpty()) {
                GameFeature feature = GameFeature.GAMEMODE_NET_OPTIMIZER;
                Intent intentReward = new Intent(appContext, RewardActivity.class);
                intentReward.putExtra("featureName", feature);
                intentReward.addFlags(939524096);
                appContext.startActivity(intentReward);
                Toast.makeText(appContext, "Subscription or Reward is not active", Toast.LENGTH_SHORT).show();
                panel.hidePanel();
                return;
            }

            // A non-null result from VpnService.prepare means the user has not yet granted VPN
            // consent, so the permission screen opens with code 120 instead.
            Intent intent = VpnService.prepare(appContext);
            if (intent != null) {
                b_2.startPermissionScreen(120, appContext, OverlayPermissionActivity.class);
            } else if (panel.crosshairController == null || !TaggedHolder.isRunning(appContext)) {
                panel.netServer = (Server) Server.loadServers(appContext).get(panel.settingsHelper.prefs.getInt("netOptimizerServerPosition", 0));
                panel.crosshairController = new TaggedHolder(appContext);
                panel.crosshairController.startDnsService(panel.netServer);
            } else {
                // Otherwise the running service is stopped; the controller reference is kept for
                // the next click.
                panel.crosshairController.stopDnsService();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Each case casts owner and context to the types that its type code was constructed with,
        // and then reacts to the clicked view.
        switch (type) {
            case 0: {
                ScreencastSettingsFragment fragment = (ScreencastSettingsFragment) owner;
                fragment.getClass();
                // Rows are matched by id; the media row gets a dialog with a fresh
                // SummaryRefresher built from the fragment, while the quality rows reuse the
                // SummaryRefresher passed in as context.
                if (v.getId() == fragment.mediaRow.getId()) {
                    SummaryRefresher callback = new SummaryRefresher(fragment);
                    FeatureDialogLauncher dialog = new FeatureDialogLauncher(callback);
                    dialog.mode = 1;
                    dialog.show(fragment.getChildFragmentManager(), "this");
                } else if (v.getId() == fragment.resolutionRow.getId()) {
                    SummaryRefresher summaryRefresher = (SummaryRefresher) context;
                    ScreencastQualityDialog dialog = new ScreencastQualityDialog(summaryRefresher);
                    // The same quality dialog is opened in mode 1 for resolution, 2 for bitrate
                    // and 3 for frame rate.
                    dialog.mode = 1;
                    dialog.show(fragment.getChildFragmentManager(), "this");
                } else if (v.getId() == fragment.bitrateRow.getId()) {
                    SummaryRefresher summaryRefresher = (SummaryRefresher) context;
                    ScreencastQualityDialog dialog = new ScreencastQualityDialog(summaryRefresher);
                    dialog.mode = 2;
                    dialog.show(fragment.getChildFragmentManager(), "this");
                } else if (v.getId() == fragment.frameRateRow.getId()) {
                    SummaryRefresher summaryRefresher = (SummaryRefresher) context;
                    ScreencastQualityDialog dialog = new ScreencastQualityDialog(summaryRefresher);
                    dialog.mode = 3;
                    dialog.show(fragment.getChildFragmentManager(), "this");
                } else if (v.getId() == fragment.audioSourceRow.getId() || v.getId() == fragment.audioBitrateRow.getId() || v.getId() == fragment.audioChannelRow.getId()) {
                    // All three audio rows share one picker setup and differ only in mode: 3 for
                    // source, 1 for bitrate and 4 for channel.
                    Delegate delegate = new Delegate(fragment, 1);
                    OptionPickerDialog dialog = new OptionPickerDialog(0);
                    dialog.callback = delegate;
                    dialog.prefs = GameModeSettings.getInstance();
                    if (v.getId() == fragment.audioSourceRow.getId()) {
                        dialog.mode = 3;
                        dialog.show(fragment.getChildFragmentManager(), "this");
                    } else if (v.getId() == fragment.audioBitrateRow.getId()) {
                        dialog.mode = 1;
                        dialog.show(fragment.getChildFragmentManager(), "this");
                    } else if (v.getId() == fragment.audioChannelRow.getId()) {
                        dialog.mode = 4;
                        dialog.show(fragment.getChildFragmentManager(), "this");
                    }
                } else if (v.getId() == fragment.videosStorageRow.getId() || v.getId() == fragment.screenshotStorageRow.getId()) {
                    // Storage rows open the same dialog in mode 1 for videos and 2 for
                    // screenshots, with the settings singleton attached.
                    SummaryRefresher optionRefresher = new SummaryRefresher(fragment);
                    FeatureDialog featureDialog = new FeatureDialog(0);
                    featureDialog.callback = optionRefresher;
                    featureDialog.settings = GameModeSettings.getInstance();
                    if (v.getId() == fragment.videosStorageRow.getId()) {
                        featureDialog.mode = 1;
                        featureDialog.show(fragment.getChildFragmentManager(), "this");
                    } else {
                        featureDialog.mode = 2;
                        featureDialog.show(fragment.getChildFragmentManager(), "this");
                    }
                }
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) owner;
                // The Intent stored as context is passed to the activity's VPN launcher.
                mainActivity.vpnLauncher.launch((Intent) context);
                break;
            }
            case 2: {
                GameLauncher gameLauncher = (GameLauncher) this.owner;
                gameLauncher.getClass();
                MainActivity activity = gameLauncher.activity;
                // The package name passed in as context travels as an extra, and setPackage keeps
                // the boost intent inside this app.
                Intent intent = new Intent(activity, BoostActivity.class);
                intent.putExtra("packageName", (String) context);
                intent.setPackage(activity.getPackageName());
                activity.startActivityWithAd(intent);
                break;
            }
            case 3: {
                AltPanelState state = (AltPanelState) this.owner;
                // Icon taps are ignored while the editor state is not visible.
                if (state.visible) {
                    ImageView imageView = (ImageView) v;
                    if (state.crosshairViews.contains(imageView)) {
                        int index = state.crosshairViews.indexOf(imageView);
                        // Every icon in the tapped list is repainted, the tapped one (matched by
                        // identity) with 2131230865 and the rest with 2131230866, so exactly one
                        // looks selected; for example, tapping the third frame icon gives index 2,
                        // which selects crosshair resource getCrosshairResId(2), and 2 is saved as
                        // selectedCrosshairLitePosition.
                        for (ImageView tmp : (ArrayList<ImageView>) state.crosshairViews) {
                            if (tmp == v) {
                                tmp.setBackground(DrawableLoader.getDrawable((Context) this.context, 2131230865));
                                if (state.wrapper != null) {
                                    int resource = AltPanelState.getCrosshairResId(index);
                                    // The wrapper's target is the CrosshairOverlay; its view is
                                    // recreated if it was removed, and the saved crossHairSize,
                                    // default 20, is applied again after the drawable changes.
                                    CrosshairOverlay overlay = (CrosshairOverlay) state.wrapper.target;
                                    if (overlay.crosshairView == null) {
                                        overlay.crosshairView = overlay.createView();
                                        overlay.show();
                                    }
                                    overlay.crosshairView.setVectorDrawable(resource);
                                    overlay.setCrosshairSize(state.settings.prefs.getInt("crossHairSize", 20));
                                }
                                state.settings.editor.putInt("selectedCrosshairLitePosition", index).apply();
                            } else {
                                tmp.setBackground(DrawableLoader.getDrawable((Context) this.context, 2131230866));
                            }
                        }
                    } else if (state.colorViews.contains(imageView)) {
                        // Colour icons follow the same pattern, with the chosen colour applied
                        // through the wrapper's colour filter and the index saved as
                        // selectedCrosshairLiteColorPosition.
                        int index = state.colorViews.indexOf(imageView);
                        for (ImageView tmp : (ArrayList<ImageView>) state.colorViews) {
                            if (tmp == v) {
                                tmp.setBackground(DrawableLoader.getDrawable((Context) this.context, 2131230865));
                                if (state.wrapper != null) {
                                    int color = AltPanelState.getColorValue(index);
                                    state.wrapper.applyColorFilter(color);
                                }
                                state.settings.editor.putInt("selectedCrosshairLiteColorPosition", index).apply();
                            } else {
                                tmp.setBackground(DrawableLoader.getDrawable((Context) this.context, 2131230866));
                            }
                        }
                    }
                }
                break;
            }
            case 4:
                // Game panel toggles are handled in handleControlClick with the OverlayPanel owner
                // and the Context.
                handleControlClick(v);
                break;
            case 5: {
                NetOptimizerFragment optimizerFragment = (NetOptimizerFragment) owner;
                optimizerFragment.getClass();
                // The comparison with the ImageView passed as context opens the game launcher; the
                // other ids belong to the fragment's own views.
                if (v.getId() == optimizerFragment.topLayout.getId()) {
                    MainActivity activity3 = optimizerFragment.mainActivity;
                    GameLauncher connector = optimizerFragment.connectionHelper;
                    AppPickerDialogFragment pickerDialog = new AppPickerDialogFragment(activity3, optimizerFragment, connector);
                    pickerDialog.show(optimizerFragment.getChildFragmentManager(), "this");
                } else if (v.getId() == ((ImageView) this.context).getId()) {
                    MainActivity activity2 = optimizerFragment.mainActivity;
                    Intent intent = new Intent(activity2, GameLauncherActivity.class);
                    optimizerFragment.startActivity(intent);
                } else if (v.getId() == optimizerFragment.serverLayout.getId()) {
                    MainActivity context3 = optimizerFragment.mainActivity;
                    Intent serverIntent = new Intent(context3, ServerListActivity.class);
                    optimizerFragment.mainActivity.startActivityWithAd(serverIntent);
                } else if (v.getId() == optimizerFragment.shieldIcon.getId()) {
                    // The shield icon shows the status layout and the connect icon hides it.
                    optimizerFragment.statusLayout.setVisibility(View.VISIBLE);
                } else if (v.getId() == optimizerFragment.connectIcon.getId()) {
                    optimizerFragment.statusLayout.setVisibility(View.GONE);
                } else if (v.getId() == optimizerFragment.actionLayout.getId()) {
                    // The optimizer toggle needs the GAMEMODE_NET_OPTIMIZER reward or a
                    // subscription; otherwise the reward screen opens and nothing else happens.
                    if (!optimizerFragment.settings.getUnlockedRewards().contains("GAMEMODE_NET_OPTIMIZER") && !optimizerFragment.settings.isSubscribed()) {
                        MainActivity activity6 = optimizerFragment.mainActivity;
                        GameFeature netOptimizerFeature = GameFeature.GAMEMODE_NET_OPTIMIZER;
                        Intent rewardIntent = new Intent(activity6, RewardActivity.class);
                        rewardIntent.putExtra("featureName", netOptimizerFeature);
                        optimizerFragment.startActivity(rewardIntent);
                        return;
                    }
                    if (optimizerFragment.optimizerController == null) {
                        optimizerFragment.optimizerController = new TaggedHolder(optimizerFragment.mainActivity);
                    }
                    // A running service is stopped; otherwise the saved server is loaded into
                    // selectedServer and MainActivity is asked for permission 120.
                    if (TaggedHolder.isRunning(optimizerFragment.mainActivity)) {
                        optimizerFragment.optimizerController.stopDnsService();
                    } else {
                        int position = optimizerFragment.settings.prefs.getInt("netOptimizerServerPosition", 0);
                        optimizerFragment.selectedServer = (Server) Server.loadServers(optimizerFragment.mainActivity).get(position);
                        ((MainActivity) optimizerFragment.listener).requestPermission(120);
                    }
                } else if (v.getId() == optimizerFragment.titleText.getId()) {
                    Context context2 = optimizerFragment.mainActivity;
                    String deepLink = "https://discord.gg/example";
                    String fallbackUrl = "https://discord.gg/example";
                    // The link opens in the chat app by package first; if that launch throws, the
                    // same link opens in any handler, and if that also fails the click does
                    // nothing.
                    Intent intentDiscord = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    intentDiscord.setPackage("com.discord");
                    try {
                        context2.startActivity(intentDiscord);
                    } catch (Exception exception) {
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                            context2.startActivity(browserIntent);
                        } catch (Exception ignored) {
                        }
                    }
                } else if (v.getId() == optimizerFragment.subtitleText.getId()) {
                    Context context2 = optimizerFragment.mainActivity;
                    String deepLink = "https://t.me/example";
                    Intent intentTelegram = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    boolean hasTelegram = false;
                    // The messaging app's official package is tried first and then an alternate
                    // client; if neither is installed the intent keeps no package and any handler
                    // may open the link, with a toast only if no activity can take it.
                    PackageManager pm = context2.getPackageManager();
                    try {
                        pm.getPackageInfo("org.telegram.messenger", 0);
                        intentTelegram.setPackage("org.telegram.messenger");
                        hasTelegram = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (!hasTelegram) {
                        try {
                            context2.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                            intentTelegram.setPackage("org.thunderdog.challegram");
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                    }
                    try {
                        context2.startActivity(intentTelegram);
                    } catch (Exception exception) {
                        Toast.makeText(context2, "Telegram app is not installed", Toast.LENGTH_LONG).show();
                    }
                } else if (v.getId() == optimizerFragment.statusText.getId()) {
                    Context context2 = optimizerFragment.mainActivity;
                    String deepLink = "https://whatsapp.com/channel/example";
                    String fallbackUrl = "https://whatsapp.com/channel/example";
                    // Same app-then-browser fallback as the first link, using this service's
                    // package.
                    Intent intentWhatsapp = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    intentWhatsapp.setPackage("com.whatsapp");
                    try {
                        context2.startActivity(intentWhatsapp);
                    } catch (Exception exception) {
                        try {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                            context2.startActivity(browserIntent);
                        } catch (Exception ignored) {
                        }
                    }
                }
                break;
            }
            case 6: {
                DialogFragmentBase dialog = (DialogFragmentBase) owner;
                dialog.getClass();
                if (v.getId() == dialog.closeButton.getId()) {
                    dialog.dismiss();
                } else if (v.getId() == dialog.confirmButton.getId()) {
                    // Confirm does anything only in state 2: with location and phone-state access
                    // it starts the purchase, otherwise it asks MainActivity for permission 113
                    // when a callback is set.
                    if (dialog.state == 2) {
                        boolean isAvailable = b_2.hasLocationAndPhoneState(dialog.context);
                        if (!isAvailable) {
                            DialogCallback listener = dialog.callback;
                            if (listener != null) {
                                ((MainActivity) listener).requestPermission(113);
                            }
                        } else {
                            dialog.launchPurchase();
                        }
                    }
                } else {
                    BillingBinding billingLayout = (BillingBinding) this.context;
                    // The action button forwards to the ControlPanelClickListener kept in the ad
                    // callback, calling onClick with a null view, and then dismisses this dialog
                    // whether or not a callback exists.
                    MaterialButton materialButton = (MaterialButton) billingLayout.actionView;
                    if (v.getId() == materialButton.getId()) {
                        AdCallbackTask adCallback = dialog.adCallback;
                        if (adCallback != null) {
                            ControlPanelClickListener target1 = (ControlPanelClickListener) adCallback.target;
                            target1.onClick(null);
                        }
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 7: {
                GameModeFragment fragment4 = (GameModeFragment) owner;
                // While the master game-panel switch is off, any click only shows a toast, scrolls
                // back to the top-left corner and highlights that switch.
                if (!fragment4.gamePanelSwitch.isChecked()) {
                    Toast.makeText(fragment4.activity, "Please Enable GamePanel first!", Toast.LENGTH_SHORT).show();
                    fragment4.scrollView.smoothScrollBy(0 - fragment4.scrollView.getScrollX(), 0 - fragment4.scrollView.getScrollY());
                    ViewHelper.highlight(fragment4.gamePanelSwitch);
                } else if (v.getId() == fragment4.brightnessRow.getId()) {
                    // The brightness row also needs its own switch to be on before its screen
                    // opens.
                    if (!fragment4.brightnessSwitch.isChecked()) {
                        Toast.makeText(fragment4.activity, "Please Enable Brightness Controller!", Toast.LENGTH_SHORT).show();
                        ViewHelper.highlight(fragment4.brightnessSwitch);
                    } else {
                        MainActivity context5 = fragment4.activity;
                        Intent intent = new Intent(context5, BrightnessActivity.class);
                        fragment4.startActivity(intent);
                    }
                } else if (v.getId() == fragment4.netOptimizerRow.getId()) {
                    MainActivity context5 = fragment4.activity;
                    Intent intent = new Intent(context5, NetOptimizerActivity.class);
                    fragment4.startActivity(intent);
                } else if (v.getId() == fragment4.hapticRow.getId()) {
                    // The haptic row opens the haptic screen for subscribers and the billing
                    // screen for everyone else.
                    if (fragment4.settings.isSubscribed()) {
                        MainActivity context5 = fragment4.activity;
                        Intent intent = new Intent(context5, HapticActivity.class);
                        fragment4.startActivity(intent);
                    } else {
                        MainActivity context5 = fragment4.activity;
                        Intent intent = new Intent(context5, BillingActivity.class);
                        fragment4.startActivity(intent);
                    }
                } else {
                    // Any other row is looked up by view id in the ParamMap passed as context to
                    // find the activity class it opens.
                    Integer id = v.getId();
                    ParamMap paramMap = (ParamMap) this.context;
                    Class<?> cls = (Class<?>) paramMap.get(id);
                    if (cls != null) {
                        // The screen is started through the pager adapter's activity with an ad,
                        // and any exception along that path falls back to a plain startActivity.
                        try {
                            AdCallbackTask launcherTask = fragment4.launcherTask;
                            MainActivity mainActivity = fragment4.activity;
                            Intent intent1 = new Intent(mainActivity, cls);
                            MainPagerAdapter pagerAdapter = (MainPagerAdapter) launcherTask.target;
                            pagerAdapter.activity.startActivityWithAd(intent1);
                        } catch (Exception e) {
                            MainActivity mainActivity = fragment4.activity;
                            Intent intent = new Intent(mainActivity, cls);
                            fragment4.startActivity(intent);
                        }
                    } else {
                        // An id with no mapping shows a toast and opens the issue-report screen
                        // with a title and description already filled in.
                        Toast.makeText(fragment4.activity, "Error launching feature: contact developer", Toast.LENGTH_SHORT).show();
                        MainActivity mainActivity = fragment4.activity;
                        Intent intent = new Intent(mainActivity, ReportIssueActivity.class);
                        intent.putExtra("title", "GameMode");
                        intent.putExtra("desc", "Unable to Launch GameMode's Features.");
                        fragment4.startActivity(intent);
                    }
                }
                break;
            }
            case 8: {
                ColorPickerDialog colorDialog = (ColorPickerDialog) owner;
                colorDialog.getClass();
                // A swatch tagged Boolean true is the one already selected, so a second tap
                // applies its colour and dismisses the dialog.
                if (v.getTag() instanceof Boolean && (Boolean) v.getTag()) {
                    colorDialog.applyColor(colorDialog.selectedColor);
                    colorDialog.dismiss();
                } else {
                    ColorPanelView colorPanelView = (ColorPanelView) this.context;
                    // The first tap stores the swatch colour and clears the adapter's own
                    // selection (-1) before repainting the visible rows.
                    colorDialog.selectedColor = colorPanelView.getColor();
                    ChoiceAdapter choiceAdapter = colorDialog.adapter;
                    choiceAdapter.selectedIndex = -1;
                    choiceAdapter.notifyDataSetChanged();
                    // Only children currently laid out in the list are updated: the tapped swatch
                    // gets the check mark and a true tag, the others lose both.
                    for (int i = 0; i < colorDialog.listView.getChildCount(); i++) {
                        FrameLayout frameLayout = (FrameLayout) colorDialog.listView.getChildAt(i);
                        ColorPanelView itemColor = (ColorPanelView) frameLayout.findViewById(2131362084);
                        ImageView imageView = (ImageView) frameLayout.findViewById(2131362081);
                        imageView.setImageResource(itemColor == v ? 2131230939 : 0);
                        // The black check-mark tint is used for the tapped swatch when its
                        // luminance is at least 0.65 (white gives 1.0) and for any child whose
                        // alpha is 165 or less; all other rows have their tint cleared.
                        if (itemColor == v && ColorUtils.calculateLuminance(itemColor.getColor()) >= 0.65 || Color.alpha(itemColor.getColor()) <= 165) {
                            imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        } else {
                            imageView.setColorFilter(null);
                        }
                        itemColor.setTag(itemColor == v);
                    }
                }
                break;
            }
            case 9: {
                EngineActivity activity = (EngineActivity) this.owner;
                activity.getClass();
                if (v.getId() == activity.colorCard.getId()) {
                    // The picker opens in style 0, starting from the activity's start-up colour,
                    // and its EngineColorListener gets the View passed as context.
                    OptionDialogBuilder builder = ColorPickerDialog.builder();
                    builder.style = 0;
                    builder.initialColor = activity.startUpColor;

                    ColorPickerDialog dialog = builder.build();
                    View panelView = (View) this.context;
                    dialog.listener = new EngineColorListener(activity, panelView);
                    dialog.show(activity.getSupportFragmentManager(), "");
                }
                break;
            }
            case 10: {
                ScreenshotViewActivity activity = (ScreenshotViewActivity) owner;
                activity.getClass();
                BillingBinding toolbarLayout = (BillingBinding) this.context;
                ImageView secondaryView = (ImageView) toolbarLayout.secondaryView;

                // The secondary toolbar icon shares the screenshot file, and the action icon runs
                // a RecorderTask on it with a ContentInfoBuilderApi31 callback in mode 25.
                if (v.getId() == secondaryView.getId()) {
                    String filePath = activity.screenshot.path;
                    ViewHelper.shareFile(activity, filePath);
                } else {
                    ImageView actionView = (ImageView) toolbarLayout.actionView;
                    if (v.getId() == actionView.getId()) {
                        Screenshot screenshot = activity.screenshot;
                        ContentInfoBuilderApi31 callback = new ContentInfoBuilderApi31(activity, 25);
                        new RecorderTask(screenshot, callback).execute(0);
                    }
                }
                break;
            }
            case 11: {
                ThumbnailViewHolder holder = (ThumbnailViewHolder) owner;
                ScreenshotDeletionCallback callback = (ScreenshotDeletionCallback) holder.presenter.extra;
                // The adapter position is read when the click happens, so it matches the row's
                // current place; RecyclerView returns NO_POSITION for a holder that is not bound.
                int itemPosition = holder.getAbsoluteAdapterPosition();
                Screenshot item = (Screenshot) this.context;
                ListPanel panel = callback.fragment;
                panel.getClass();
                Context context3 = panel.getContext();
                Intent intent = new Intent(context3, ScreenshotViewActivity.class);
                intent.putExtra("screenshotUrl", item);
                intent.putExtra("position", itemPosition);
                // The fragment's launcher starts the viewer with the screenshot and its position
                // as extras, so the result comes back to that fragment.
                panel.launcher.launch(intent);
                break;
            }
            default: {
                StorageOptionAdapter adapter = (StorageOptionAdapter) owner;
                adapter.getClass();
                ScreenshotItem updatedItem = (ScreenshotItem) context;
                int newSelectedType = updatedItem.storageType;

                AdCallbackTask clickHandler = adapter.optionClickHandler;

                // Storage type 2 is reported straight to the click handler without changing any
                // item's selected flag.
                if (newSelectedType == 2) {
                    clickHandler.onStorageSelected(newSelectedType);
                } else {
                    // For other types every item is cleared first and then only the tapped one is
                    // marked, so exactly one item stays selected; for example, with three items,
                    // tapping the second leaves selected true only on it.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        ScreenshotItem item = (ScreenshotItem) adapter.getItem(i);
                        if (item != null) item.selected = false;
                    }
                    updatedItem.selected = true;
                    clickHandler.onStorageSelected(newSelectedType);
                }
                break;
            }
        }
    }
}

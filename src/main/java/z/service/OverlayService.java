/*
 * Runs the game overlay as a foreground service. onCreate registers the two broadcast receivers
 * and reads the game-panel, crash-recovery and start-up colour preferences. onStartCommand puts
 * the service in the foreground and shows an OverlayController, and onConfigurationChanged moves
 * the panel windows when orientation changes. The OverlayPanel held in controller owns the overlay
 * windows, media helpers and handler, and destroyOverlay releases them one by one before stopping
 * the service. The static running flag is raised by onStartCommand and lowered by onDestroy, and
 * destroyOverlay only tears the panel down while it is raised.
 */
package z.service;

import panelbinding.CrosshairLiteBinding;

import app.projection.AudioProjectionType;
import gamepanel.OverlayBinder;
import gamepanel.OverlayBroadcastReceiver;

import dialogs.DialogHelper;

import app.overlay2.MeterOverlay;

import app.GameModeSettings;
import app.cache.CacheDelegate;
import app.collect.Dimens;
import app.crosshair.CrosshairOverlay;
import app.overlay3.OverlayPanel;
import app.overlay4.OverlayController;
import app.panel.TaggedHolder;
import app.ui.overlay.ClockOverlay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import audio.AudioController;

import recorder.ScreenRecorder;

import haptic.HapticController;

import foreground.ServiceCompatV34;

import app.overlay.OverlayLayoutParams;

import logging.Logger2;

import app.base.ByteArrayOps;

public class OverlayService extends Service {
    /**
     * Both receivers are the same class built with this service and a different int. onCreate
     * registers this one for the notch-status action and the other for the show and dismiss
     * control-panel actions, and onDestroy unregisters both.
     */
    public final OverlayBroadcastReceiver notchStatusReceiver = new OverlayBroadcastReceiver(this, 0);
    public final OverlayBroadcastReceiver controlPanelReceiver = new OverlayBroadcastReceiver(this, 1);
    public final OverlayBinder binder = new OverlayBinder(this);
    /**
     * Reset to false in onCreate and at the end of destroyOverlay.
     */
    public boolean started = false;
    /**
     * The OverlayController shown by onStartCommand. It is created only while this is null, so
     * repeated start commands reuse one instance, and destroyOverlay hides and clears it.
     */
    public OverlayController panel = null;
    public boolean gamePanelEnabled = false;
    /**
     * Read from preferences in onCreate. When false, a system restart with a null intent tears the
     * overlay down instead of showing it again.
     */
    public boolean engineCrashRecovery = true;
    public CrosshairLiteBinding notificationHelper = null;
    public GameModeSettings settings;
    public int startUpColor;
    /**
     * Static, so it is read without a service instance. It is set true at the end of every
     * onStartCommand that does not take the no-recovery exit, and false in onDestroy.
     */
    public static boolean running;

    public final CacheDelegate callbacks = new CacheDelegate(this);
    /**
     * Null-checked before every use in onConfigurationChanged and destroyOverlay. destroyOverlay
     * clears it after releasing everything it holds.
     */
    public OverlayPanel controller;

    /**
     * Limiting the intent to this app's package keeps the broadcast from reaching receivers in
     * other apps. The caller's intent is modified in place.
     */
    public static void broadcastToOwnPackage(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.started = false;
        this.settings = GameModeSettings.getInstance();
        OverlayBroadcastReceiver notchReceiver = this.notchStatusReceiver;
        IntentFilter intentFilter = new IntentFilter("ACTION_NOTCH_STATUS");
        DialogHelper.registerReceiver(this, notchReceiver, intentFilter);
        OverlayBroadcastReceiver controlReceiver = this.controlPanelReceiver;
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("show_controls");
        intentFilter2.addAction("dismiss_control_panel");
        DialogHelper.registerReceiver(this, controlReceiver, intentFilter2);
        this.notificationHelper = new CrosshairLiteBinding(this, AudioProjectionType.GAME_PANEL);
        // Defaults to false, so when the preference is unset, onStartCommand never shows the panel
        // for an explicit start intent.
        this.gamePanelEnabled = this.settings.prefs.getBoolean("enableGamePanel", false);
        // Mirrors the preference, which counts as true when it is unset.
        boolean crashRecovery = true;
        if (!this.settings.prefs.getBoolean("enableEngineCrashRecoverMode", true)) {
            crashRecovery = false;
        }
        this.engineCrashRecovery = crashRecovery;
        GameModeSettings gameModeSettings = this.settings;
        // Colour passed to each new OverlayController. The hex default is parsed only when the
        // preference is missing.
        this.startUpColor = gameModeSettings.prefs.getInt("engineStartUpColor", Color.parseColor("#93b5f9"));
    }

    /**
     * Below API 33 the notification is posted directly with id 101. API 33 and API 34 and above go
     * through separate helpers. Every branch dereferences notificationHelper, so it must already
     * be set.
     */
    public final void startForegroundNotification() {
        if (!(Build.VERSION.SDK_INT >= 33)) {
            startForeground(101, this.notificationHelper.buildNotification());
        } else if (Build.VERSION.SDK_INT >= 34) {
            ServiceCompatV34.startForegroundApi34(this, this.notificationHelper.buildNotification());
        } else {
            ServiceCompatV34.startForegroundApi33(this, this.notificationHelper.buildNotification());
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        OverlayPanel overlayPanel = this.controller;
        if (overlayPanel != null) {
            int orientation = configuration.orientation;
            // The new orientation is stored in activePointerId, which getAdjustedValue reads
            // below.
            overlayPanel.activePointerId = orientation;
            // 2 and 1 are Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT. Each asks
            // settingsHelper for a saved position based on the current screen size.
            if (orientation == 2) {
                int landscapePosition = overlayPanel.settingsHelper.getLandscapePosition(Dimens.getScreenSize(overlayPanel.appContext));
                ViewGroup viewGroup = overlayPanel.collapsedContainer;
                if (viewGroup != null) {
                    overlayPanel.overlayWindowManager.updateViewLayout(viewGroup, OverlayLayoutParams.collapsedParams(landscapePosition));
                }
            } else if (orientation == 1) {
                int portraitPosition = overlayPanel.settingsHelper.getPortraitPosition(Dimens.getScreenSize(overlayPanel.appContext));
                ViewGroup portraitContainer = overlayPanel.collapsedContainer;
                if (portraitContainer != null) {
                    overlayPanel.overlayWindowManager.updateViewLayout(portraitContainer, OverlayLayoutParams.collapsedParams(portraitPosition));
                }
            }
            int adjustedValue = overlayPanel.getAdjustedValue(overlayPanel.activePointerId);
            WindowManager.LayoutParams layoutParams = OverlayLayoutParams.panelParams(adjustedValue, overlayPanel.isOverlapping(adjustedValue));
            overlayPanel.layoutParams = layoutParams;
            FrameLayout frameLayout = overlayPanel.rootFrame;
            // The window is only updated when both the frame and its manager exist, but the new
            // layoutParams is stored on the panel either way.
            if (!(frameLayout == null || overlayPanel.windowManager == null)) {
                overlayPanel.windowManager.updateViewLayout(frameLayout, layoutParams);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger2.log(getClass().getSimpleName(), "destroyed");
        DialogHelper.unregisterReceiver(this, this.controlPanelReceiver);
        DialogHelper.unregisterReceiver(this, this.notchStatusReceiver);
        CrosshairLiteBinding crosshairLiteBinding = this.notificationHelper;
        if (crosshairLiteBinding != null) {
            // 1 is STOP_FOREGROUND_REMOVE, which also removes the notification. Clearing builder
            // and context drops the helper's references to this service.
            stopForeground(1);
            crosshairLiteBinding.builder = null;
            crosshairLiteBinding.context = null;
        }
        this.notificationHelper = null;
        // Lowered here, so a destroyOverlay call after this point skips the panel teardown and
        // only stops the service.
        running = false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // startForegroundNotification dereferences notificationHelper, so the helper is rebuilt
        // here if it is missing.
        if (this.notificationHelper == null) {
            this.notificationHelper = new CrosshairLiteBinding(this, AudioProjectionType.GAME_PANEL);
        }
        // Entering the foreground comes before any branch, including the one that then shuts the
        // service down.
        startForegroundNotification();
        CacheDelegate callbacks = this.callbacks;
        // A null intent means the system restarted the service after it was killed
        if (intent == null) {
            if (!this.engineCrashRecovery) {
                destroyOverlay();
                // 2 is START_NOT_STICKY, so the system does not restart the service after this
                // shutdown.
                return 2;
            }
            if (this.panel == null) {
                OverlayController shortcutController = new OverlayController(this, callbacks, this.startUpColor);
                this.panel = shortcutController;
                // show receives true on this restart path and false on the normal start below.
                shortcutController.show(true);
            }
        } else if (this.gamePanelEnabled && this.panel == null) {
            OverlayController shortcutController2 = new OverlayController(this, callbacks, this.startUpColor);
            this.panel = shortcutController2;
            shortcutController2.show(false);
        }
        running = true;
        // 1 is START_STICKY, so the system restarts the service after it is killed, and that
        // restart comes back through the null-intent branch above.
        return 1;
    }

    /**
     * Teardown runs only when the game panel is enabled, a controller exists and running is true.
     * In every case the service then stops itself. Each helper is released and its field nulled,
     * so parts already gone are skipped by their null checks.
     */
    public final void destroyOverlay() {
        Logger2.log(getClass().getSimpleName(), "destroying...");
        if (this.gamePanelEnabled) {
            OverlayPanel overlayPanel = this.controller;
            if (overlayPanel != null && running) {
                MeterOverlay meterOverlay = overlayPanel.overlayManager;
                if (meterOverlay != null) {
                    meterOverlay.removeOverlay();
                    overlayPanel.overlayManager = null;
                }
                CrosshairOverlay crosshairOverlay = overlayPanel.overlayController;
                if (crosshairOverlay != null) {
                    crosshairOverlay.hide(true);
                    overlayPanel.overlayController = null;
                }
                ClockOverlay clockOverlay = overlayPanel.floatingMenu;
                if (clockOverlay != null) {
                    Context context = clockOverlay.context;
                    try {
                        // Pending clock callbacks are removed before the view is detached, so none
                        // run against a removed view.
                        clockOverlay.handler.removeCallbacksAndMessages(null);
                        View clockView = clockOverlay.root;
                        if (clockView.isAttachedToWindow()) {
                            clockOverlay.windowManager.removeView(clockOverlay.root);
                        }
                        clockOverlay.root = null;
                    } catch (Exception ignored) {
                    } catch (Throwable th) {
                        // Errors that are not Exceptions still unregister the clock receiver
                        // before propagating. Ordinary exceptions are swallowed and reach the same
                        // unregister below.
                        DialogHelper.unregisterReceiver(context, clockOverlay.receiver);
                        throw th;
                    }
                    DialogHelper.unregisterReceiver(context, clockOverlay.receiver);
                    overlayPanel.floatingMenu = null;
                }
                androidx.appcompat.app.a_2 dialog = overlayPanel.dialog;
                if (dialog != null) {
                    dialog.i();
                    overlayPanel.dialog = null;
                    Logger2.log(OverlayPanel.class.getSimpleName(), "audioProjection destroyed");
                }
                AudioController audioController = overlayPanel.audioController;
                if (audioController != null) {
                    audioController.destroy();
                    overlayPanel.audioController = null;
                }
                ScreenRecorder screenRecorder = overlayPanel.screenRecorder;
                if (screenRecorder != null) {
                    screenRecorder.stop();
                    overlayPanel.screenRecorder = null;
                }
                HapticController hapticController = overlayPanel.hapticController;
                if (hapticController != null) {
                    hapticController.release();
                    overlayPanel.hapticController = null;
                }
                ByteArrayOps byteArrayOps = overlayPanel.touchHandler;
                if (byteArrayOps != null) {
                    byteArrayOps.release();
                    overlayPanel.touchHandler = null;
                }
                if (overlayPanel.screenCapture != null) {
                    // The capture helper is released only when the app may write system settings,
                    // but the reference is dropped in both cases.
                    boolean canWrite = Settings.System.canWrite(overlayPanel.appContext);
                    if (canWrite) {
                        overlayPanel.screenCapture.release();
                    }
                    overlayPanel.screenCapture = null;
                }
                TaggedHolder crosshairController = overlayPanel.crosshairController;
                if (crosshairController != null) {
                    crosshairController.stopDnsService();
                    overlayPanel.crosshairController = null;
                }
                ViewManager viewManager = overlayPanel.windowManager;
                View rootView = overlayPanel.rootFrame;
                if (!(rootView == null || viewManager == null)) {
                    try {
                        if (rootView.isAttachedToWindow()) {
                            // The frame callback is removed first, so the Choreographer stops
                            // calling into a panel that is being detached.
                            if (overlayPanel.frameCallback != null) {
                                Choreographer.getInstance().removeFrameCallback(overlayPanel.frameCallback);
                            }
                            LinearLayout linearLayout = overlayPanel.panelContainer;
                            if (linearLayout != null) {
                                // The inner container comes out of rootFrame before rootFrame
                                // itself is removed from the window.
                                overlayPanel.rootFrame.removeView(linearLayout);
                            }
                            viewManager.removeView(overlayPanel.rootFrame);
                        }
                    } catch (IllegalArgumentException ignored) {
                    } finally {
                        // Runs even when removeView throws IllegalArgumentException, so every view
                        // reference below is cleared whether or not removal succeeded.
                        overlayPanel.frameCallback = null;
                        overlayPanel.panelContainer = null;
                        overlayPanel.rootFrame = null;
                        overlayPanel.collapsedInfo = null;
                        overlayPanel.rootLayout = null;
                        overlayPanel.valueLabel = null;
                        overlayPanel.detailLabel = null;
                        overlayPanel.hintLabel = null;
                        overlayPanel.titleLabel = null;
                        overlayPanel.autoBrightnessButton = null;
                        overlayPanel.brightnessIcon = null;
                        overlayPanel.brightnessSeekBar = null;
                        overlayPanel.opacitySeekBar = null;
                        overlayPanel.rotationButton = null;
                        overlayPanel.crosshairButton = null;
                        overlayPanel.screencastButton = null;
                        overlayPanel.netButton = null;
                    }
                }
                View collapsedView = overlayPanel.collapsedContainer;
                // The collapsed container goes through overlayWindowManager, the same manager
                // onConfigurationChanged uses to move it, while rootFrame goes through
                // windowManager.
                if (collapsedView != null && overlayPanel.overlayWindowManager != null) {
                    try {
                        if (collapsedView.isAttachedToWindow()) {
                            overlayPanel.overlayWindowManager.removeView(overlayPanel.collapsedContainer);
                            overlayPanel.collapsedContainer = null;
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                DialogHelper.unregisterReceiver(overlayPanel.appContext, overlayPanel.statusReceiver);
                Handler handler = overlayPanel.mainHandler;
                if (handler != null) {
                    // A null token removes every pending callback and message on the panel's main
                    // handler.
                    handler.removeCallbacksAndMessages((Object) null);
                    overlayPanel.mainHandler = null;
                }
                // appContext is dropped only after the receiver unregistration above, which needs
                // it.
                overlayPanel.appContext = null;
                this.controller = null;
                OverlayController shortcutController = this.panel;
                if (shortcutController != null) {
                    shortcutController.hide();
                    this.panel = null;
                }
            }
        }
        // stopSelf only requests the stop, so onDestroy runs later and lowers running then.
        stopSelf();
        this.started = false;
    }
}

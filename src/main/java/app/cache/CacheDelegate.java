/*
 * Reacts to overlay service state changes by building, restoring and attaching an overlay panel
 * kept on the OverlayService passed in as the delegate. STARTED creates and binds the panel only
 * if none exists. SUCCESS does the same, then restores toggle backgrounds, brightness and volume
 * controls and preference-gated buttons, and attaches a collapsed handle and the panel root to
 * window managers unless the root is already attached. FAILED asks the service to destroy its
 * overlay, and STOPPED clears the service's panel field.
 */
package app.cache;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.GameModeSettings;
import z.service.OverlayService;

import app.overlay3.OverlayPanel;
import app.overlay3.PanelDragListener;
import app.overlay3.PanelTouchListener;
import app.overlay4.OverlayStatus;
import app.ads.BrightnessHolder;
import app.ui.overlay.TouchLockGestureListener;
import brightness.BrightnessObserver;
import app.ui.binding.IconRowBinding;
import app.ui.binding.SingleViewRowBinding;
import holders.AnimationHolder;
import audio.AudioHolder;
import app.overlay.OverlayLayoutParams;
import views.ViewFinder;

public class CacheDelegate {

    /**
     * Cast to OverlayService in each branch of handleServiceState, so any other type there raises
     * ClassCastException; a state matching no branch never casts it.
     */
    public Object delegate;

    /** The time cache's preferences, as the subscription expiry check hands them in. */
    public SharedPreferences preferences;

    public CacheDelegate() {}

    public CacheDelegate(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * The second argument is ignored; only the delegate is stored.
     */
    public CacheDelegate(Object delegate, Object obj) {
        this.delegate = delegate;
    }

    /**
     * Returns false for every input, null included.
     */
    public boolean isEnabledFor(String s) {
        return false;
    }

    public int getPriority() {
        return 1;
    }

    /**
     * Dispatches on the state; a null state or one matching no branch does nothing.
     */
    public void handleServiceState(OverlayStatus state) {
        if (state == OverlayStatus.STARTED) {
            // Lazy creation means a repeated STARTED neither rebuilds nor rebinds an existing
            // panel.
            if (((OverlayService) delegate).controller == null) {
                ((OverlayService) delegate).controller = new OverlayPanel((OverlayService) delegate);
                ((OverlayService) delegate).controller.bindViews((OverlayService) delegate);
            }
        } else if (state == OverlayStatus.SUCCESS) {
            // The same lazy creation lets SUCCESS run even if STARTED never arrived.
            if (((OverlayService) delegate).controller == null) {
                ((OverlayService) delegate).controller = new OverlayPanel((OverlayService) delegate);
                ((OverlayService) delegate).controller.bindViews((OverlayService) delegate);
            }
            OverlayPanel panel = ((OverlayService) delegate).controller;
            // A new holder replaces the panel's resolverHolder on every SUCCESS; later brightness
            // reads and observer setup use this holder.
            AnimationHolder resolverHolder = new AnimationHolder(0);
            resolverHolder.resolver = panel.appContext.getContentResolver();
            panel.resolverHolder = resolverHolder;
            TextView focusIndicator = panel.valueLabel;
            int drawableRes;
            boolean is64Bit = false;
            // The device counts as 64-bit if any supported ABI name contains "64", e.g.
            // "arm64-v8a"; a list holding only "armeabi-v7a" leaves it false.
            for (String abi : Build.SUPPORTED_ABIS) {
                if (abi.contains("64")) {
                    is64Bit = true;
                    break;
                }
            }
            drawableRes = is64Bit ? 2131231269 : 2131231268;
            focusIndicator.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
            Handler handler = panel.mainHandler;
            // The close runnable is scheduled 2500 ms later only when a main handler exists.
            if (handler != null) handler.postDelayed(panel.closeRunnable, 2500L);
            // Each button background is one of two resources chosen by a panel flag; the
            // button-to-flag pairing is kept exactly as written.
            panel.rotationButton.setBackgroundResource(panel.meterActive ? 2131230875 : 2131230876);
            panel.crosshairButton.setBackgroundResource(panel.crosshairEnabled ? 2131230875 : 2131230876);
            panel.screencastButton.setBackgroundResource(panel.touchLockEnabled ? 2131230875 : 2131230876);
            panel.netButton.setBackgroundResource(panel.touchLocked ? 2131230875 : 2131230876);
            panel.soundButton.setBackgroundResource(panel.screencastRunning ? 2131230875 : 2131230876);
            panel.volumeButton.setBackgroundResource(panel.soundVizActive ? 2131230875 : 2131230876);
            panel.overlayButton.setBackgroundResource(panel.netOptimizerActive ? 2131230875 : 2131230876);
            boolean shouldSeeLock;
            // The lock icon is set when either flag is on, with the force flag picking the icon;
            // with both off the whole lock row is hidden.
            shouldSeeLock = panel.rotationLockMode || panel.rotationLockForce;
            if (shouldSeeLock) {
                panel.overlayButton.setImageResource(panel.rotationLockForce ? 2131231452 : 2131231451);
            } else {
                panel.rotationLockLayout.setVisibility(View.GONE);
            }
            // Current screen brightness (0..255, 127 if unknown) as a percentage.
            int brightnessValue = 127;
            try {
                ContentResolver brightnessResolver = (ContentResolver) panel.resolverHolder.resolver;
                if (brightnessResolver != null) {
                    brightnessValue = Settings.System.getInt(brightnessResolver, "screen_brightness");
                }
            } catch (Settings.SettingNotFoundException ignored) {
            }
            // Integer division truncates, e.g. 127 * 100 / 255 = 12700 / 255 = 49, and 255 gives
            // 100.
            int brightness = brightnessValue * 100 / 255;
            // Without permission to write system settings, both seekbars are disabled and the
            // brightness icon is tinted, and neither the observer nor the volume helper is set up.
            if (Settings.System.canWrite(panel.appContext)) {
                AnimationHolder holder = panel.resolverHolder;
                holder.listener = new BrightnessHolder(panel, 5);
                // The observer is registered only when the holder has none, with
                // notifyForDescendants set to true.
                if (holder.observer == null) {
                    Handler observerHandler = new Handler();
                    holder.observer = new BrightnessObserver(holder, observerHandler);
                    Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
                    ((ContentResolver) holder.resolver).registerContentObserver(brightnessUri, true,
                            (BrightnessObserver) holder.observer);
                }
                panel.brightnessSeekBar.setProgress(brightness);
                // The volume helper is created once, and the seekbar's max and progress come from
                // the stream's maximum and current volume only at that moment.
                if (panel.flingHelper == null) {
                    AudioHolder audio = new AudioHolder(panel.appContext);
                    panel.flingHelper = audio;
                    int maxVolume = ((AudioManager) audio.audioManager).getStreamMaxVolume(audio.streamType);
                    int currentVolume = ((AudioManager) panel.flingHelper.audioManager)
                            .getStreamVolume(panel.flingHelper.streamType);
                    panel.opacitySeekBar.setMax(maxVolume);
                    panel.opacitySeekBar.setProgress(currentVolume);
                }
            } else {
                panel.brightnessSeekBar.setEnabled(false);
                panel.opacitySeekBar.setEnabled(false);
                panel.brightnessIcon.setColorFilter(panel.appContext.getColor(2131099860));
            }
            // The auto-brightness preference defaults to false, which disables and tints the auto
            // button.
            if (panel.settingsHelper.preferences.getBoolean("enablePanelScreenBrightnessAuto",
                    false)) {
                int brightnessMode = -1;
                try {
                    brightnessMode = Settings.System.getInt((ContentResolver) panel.resolverHolder.resolver,
                            "screen_brightness_mode");
                } catch (Settings.SettingNotFoundException ignored) {
                }
                // The flag is true whenever the mode is not 1 (automatic), including when the
                // setting is missing and the mode stays -1.
                panel.autoBrightness = brightnessMode != 1;
                panel.setAutoBrightness(panel.autoBrightness);
            } else {
                panel.autoBrightnessButton.setColorFilter(panel.appContext.getColor(2131099860));
                panel.autoBrightnessButton.setEnabled(false);
            }
            // With the lock preference off or absent, the off button is tinted and disabled.
            if (!panel.settingsHelper.preferences.getBoolean("enablePanelScreenBrightnessLock", false)) {
                panel.autoBrightnessOffButton.setColorFilter(panel.appContext.getColor(2131099860));
                panel.autoBrightnessOffButton.setEnabled(false);
            }
            // The panel starts hidden; its gesture detector and touch listener are set up before
            // any window attachment.
            panel.panelContainer.setVisibility(View.GONE);
            panel.gestureDetector = new GestureDetector(panel.appContext,
                    new TouchLockGestureListener(panel, 2));
            panel.panelContainer.setOnTouchListener(new PanelTouchListener(panel, 0));
            // Attachment is skipped when the root frame is already in a window, so repeated
            // SUCCESS states don't add views twice.
            if (!panel.rootFrame.isAttachedToWindow()) {
                panel.windowManager = (WindowManager) panel.appContext.getSystemService(Context.WINDOW_SERVICE);
                panel.overlayWindowManager = (WindowManager) panel.appContext.getSystemService(Context.WINDOW_SERVICE);
                // Mode 1 uses a single-view handle tinted from the "panelHandleViewColor"
                // preference, defaulting to #93b5f9; every other mode uses an icon row whose icon
                // gets a drag listener.
                if (panel.panelMode == 1) {
                    SingleViewRowBinding binding = SingleViewRowBinding.bind(LayoutInflater.from(panel.appContext).inflate(2131558684, null, false));
                    panel.collapsedContainer = (ViewGroup) binding.getRoot();
                    panel.collapsedContainer.setOnTouchListener(new PanelTouchListener(panel, 1));
                    GameModeSettings config = panel.settingsHelper;
                    int base = Color.parseColor("#93b5f9");
                    int tint = config.preferences.getInt("panelHandleViewColor", base);
                    binding.contentView.setBackgroundColor(tint);
                } else {
                    View view = LayoutInflater.from(panel.appContext).inflate(2131558683, null, false);
                    LinearLayout layout = (LinearLayout) view;
                    ImageView icon = (ImageView) ViewFinder.findChildViewById(view, 2131362712);
                    // A missing icon view throws a NullPointerException naming the resource.
                    if (icon == null) {
                        String message = "Missing required view with ID: "
                                .concat(view.getResources().getResourceName(2131362712));
                        throw new NullPointerException(message);
                    }
                    IconRowBinding binding = new IconRowBinding(layout, icon);
                    panel.collapsedContainer = (ViewGroup) binding.getRoot();
                    panel.toggleIcon = binding.icon;
                    PanelDragListener dragLis = new PanelDragListener(panel);
                    panel.toggleIcon.setOnTouchListener(dragLis);
                }
                // -1 marks an unset value, replaced by the current orientation (1 portrait, 2
                // landscape).
                if (panel.activePointerId == -1)
                    panel.activePointerId = panel.appContext.getResources().getConfiguration().orientation;
                int value = panel.getAdjustedValue(panel.activePointerId);
                // On BadTokenException the handle is removed; only if that removal throws is it
                // re-added through the application context's window manager, so a successful
                // removal leaves it unattached.
                try {
                    panel.overlayWindowManager.addView(panel.collapsedContainer, OverlayLayoutParams.handleParams(value));
                } catch (WindowManager.BadTokenException e) {
                    try {
                        panel.overlayWindowManager.removeView(panel.collapsedContainer);
                    } catch (Exception removeError) {
                        panel.overlayWindowManager = (WindowManager) panel.appContext.getApplicationContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        panel.overlayWindowManager.addView(panel.collapsedContainer, OverlayLayoutParams.handleParams(value));
                    }
                }
                try {
                    panel.layoutParams = OverlayLayoutParams.panelParams(value,
                            panel.isOverlapping(value));
                    panel.windowManager.addView(panel.rootFrame, panel.layoutParams);
                } catch (WindowManager.BadTokenException e) {
                    // Removal errors are ignored; the root is then always re-added through the
                    // application context's window manager with default params instead of the
                    // computed ones.
                    try {
                        panel.windowManager.removeView(panel.rootFrame);
                    } catch (Exception ignored) {
                    }
                    panel.windowManager = (WindowManager) panel.appContext.getApplicationContext()
                            .getSystemService(Context.WINDOW_SERVICE);
                    panel.layoutParams = OverlayLayoutParams.defaultParams(panel.appContext);
                    panel.windowManager.addView(panel.rootFrame, panel.layoutParams);
                }
                // The frame callback is posted only on this first-attachment path.
                Choreographer.getInstance().postFrameCallback(panel.frameCallback);
            }
        } else if (state == OverlayStatus.FAILED) {
            ((OverlayService) delegate).destroyOverlay();
        } else if (state == OverlayStatus.STOPPED) {
            ((OverlayService) delegate).panel = null;
        }
    }
}

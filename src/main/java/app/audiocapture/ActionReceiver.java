/*
 * Routes broadcast intents to one of many UI or service components, chosen by an integer kind
 * fixed at construction, and applies each action to that component's fields and views. The
 * constructor stores a target object and a kind. onReceive switches on kind, casts target to the
 * type that branch expects, and then dispatches on the intent's action string. Most branches do
 * nothing on a null intent or an unmatched action. Each branch casts target without checking its
 * type, so the caller must pair every kind with a target of the matching type, or a
 * ClassCastException is thrown when a handled broadcast arrives.
 */
package app.audiocapture;

import events.BroadcastTarget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.p_2;

import java.util.Objects;

import app.ui.listeners.DispatchingCallback;

import z.activity.MainActivity;
import app.capture.ScreenCaptureOverlay;
import app.crosshair.CrosshairOverlay;
import app.gallery.MainTabsFragment;
import app.drarario.tasks.MediaLoaderTask;
import app.overlay2.MeterOverlay;
import app.overlay3.OverlayPanel;
import app.overlay3.PanelCallbacks;
import app.overlay4.OverlayStatus;
import app.panel.ListPanel;
import app.panel.TaggedHolder;
import app.ui.netoptimizer.NetOptimizerFragment;
import app.ui.overlay.ClockOverlay;
import audio.AudioHolder;
import dns.StopFlag;
import handlers.IntentHandler;
import logging.Logger2;
import audio.AudioController;
import overlay.PanelOverlayState;
import recorder.ScreenRecorder;
import app.projection.AudioProjectionType;
import haptic.HapticController;
import appbar.ToolbarBinding;
import validation.AsyncValidator;
import accessibility.AccessibilityChecker;
import util.Helpers;

import z.service.OverlayService;
import z.service.common.audio.AudioProjectionService;
import z.service.netoptimizer.dns.DNSService;
import z.service.netoptimizer.model.Server;
import z.service.screencast.ScreencastService;

/**
 * One receiver class covers thirteen numbered kinds plus a default branch, and each instance
 * serves exactly one of them.
 */
public final class ActionReceiver extends BroadcastReceiver {
    /**
     * The component the chosen branch works on. For example it is AudioProjectionService for kind
     * 0, OverlayPanel for kind 8, and MainTabsFragment for any kind outside 0 to 12.
     */
    public final Object target;
    /**
     * Fixed selector for the switch in onReceive; both fields are final, so an instance never
     * changes its target or branch.
     */
    public final int kind;
	
	/**
	 * Stores the pair without validation; a kind/target mismatch only surfaces later as a cast
	 * failure inside onReceive.
	 */
	public ActionReceiver(Object target, int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Every branch runs on the receiver's thread and mutates target state directly, returning
	 * nothing.
	 */
	@Override
	public final void onReceive(Context $context, Intent $intent) {
		// kind selects which component, and which set of actions, this receiver serves
		switch (kind) {
			// Stop marks the service as pending a restart and clears its recording flag. Restart
			// calls startCapture with a new, empty Intent.
			case 0:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "actionStopAudioMediaProjection")) {
					AudioProjectionService var4 = (AudioProjectionService)target;
                    var4.restartPending = true;
                    Logger2.log(var4.getClass().getSimpleName(), "stopping...");
                    var4.recording = false;
                } else if (Objects.equals($intent.getAction(), "actionRestartAudioMediaProjection")) {
					AudioProjectionService var3 = (AudioProjectionService)target;
					Intent var5 = new Intent();
					int var6 = AudioProjectionService.flags;
					// The Intent passed here is freshly built, so it carries none of the extras of
					// the received broadcast.
					var3.startCapture(var5);
                }
				break;
            // Only the overlay status branch changes state; the game engine and permission paths
            // end in empty bodies.
            case 1:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "action_overlay_status")) {
                    // Only an extra value of 0 hides the toolbar, and a missing extra defaults to
                    // 1 and does nothing. The helper is checked for null and for showing before
                    // hide is called.
                    if ($intent.getIntExtra("overlay_status", 1) == 0) {
						MainActivity var7 = (MainActivity)target;
                        ToolbarBinding var1 = var7.toolbarHelper;
                        if (var1 != null && var1.isShowing()) {
                            var7.toolbarHelper.hide();
						}
					}
                } else if (!Objects.equals($intent.getAction(), "actionGameEngineStatus") || (OverlayStatus) $intent.getSerializableExtra("gamingEngineStatus") != OverlayStatus.STARTED && (OverlayStatus) $intent.getSerializableExtra("gamingEngineStatus") != OverlayStatus.SUCCESS && (OverlayStatus) $intent.getSerializableExtra("gamingEngineStatus") != OverlayStatus.FAILED) {
                    // Reached for any other action, and for the game engine action when its status
                    // is none of STARTED, SUCCESS or FAILED; this branch has an empty body either
                    // way.
                    if (Objects.equals($intent.getAction(), "actionCheckPermissionStatus")) {
                    }
                }
			break;
            // Hide and show map to View.GONE (8) and View.VISIBLE (0) on the crosshair overlay.
            case 2:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "actionHideOverlay")) {
					CrosshairOverlay var1 = (CrosshairOverlay)target;
                    var1.setOverlayVisibility(8);
                } else if (Objects.equals($intent.getAction(), "actionShowOverlay")) {
					CrosshairOverlay var2 = (CrosshairOverlay)target;
                    var2.setOverlayVisibility(0);
                }
			break;
            // Listens for the platform phone state broadcast and counts missed calls on the clock
            // overlay.
            case 3:
				if ($intent.getAction() != null && $intent.getAction().equals("android.intent.action.PHONE_STATE")) {
					String var6 = $intent.getStringExtra("state");
                    // The combined test reduces to the state extra being exactly IDLE; RINGING,
                    // other values or a missing extra skip the update.
                    if ((var6 == null || !var6.equals("RINGING")) && var6 != null && var6.equals("IDLE") && $intent.hasExtra("state") && Objects.equals($intent.getStringExtra("state"), "IDLE")) {
						ClockOverlay var2 = (ClockOverlay)target;
                        // Counting happens only when this preference is true; its default is
                        // false.
                        if (var2.settings.prefs.getBoolean("controlPanelEnableTouchLockMissedCalls", false)) {
                            TextView var5 = var2.missedCallsText;
                            // The count is incremented before the label is set. For example, with
                            // missedCalls at 2 and the preference on, an IDLE broadcast makes it 3
                            // and the label shows "3".
                            var2.missedCalls = var2.missedCalls + 1;
                            var5.setText(String.valueOf(var2.missedCalls));
						}
					}
				}
			break;
            // Same hide/show pattern as kind 2, applied to the meter overlay's root view.
            case 4:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "actionHideOverlay")) {
					// The root view is null-checked first because setVisibility on a null root
					// would throw.
					if (((MeterOverlay)target).rootView != null) {
                        ((MeterOverlay)target).rootView.setVisibility(8);
					}
				} else if (Objects.equals($intent.getAction(), "actionShowOverlay")) {
					MeterOverlay var1 = (MeterOverlay)target;
                    if (var1.rootView != null) {
                        var1.rootView.setVisibility(0);
					}
				}
			break;
            // Passes the whole intent to the handler, which does all action matching itself.
            case 5:
				if ($intent != null) {
					((IntentHandler)target).handleIntent($intent);
				}
			break;
            // Stop and dismiss share one path; cancelDNSService matches but its body is empty.
            case 6:
				if ($intent == null) {
                } else if (!Objects.equals($intent.getAction(), "stopDNSService") && !Objects.equals($intent.getAction(), "dismiss_net_optimizer")) {
                    if (Objects.equals($intent.getAction(), "cancelDNSService")) {
                    }
                } else {
					DNSService var1 = (DNSService)target;
                    // When state equals 3, sendStatusBroadcast is called with 4 and the service
                    // itself, and the stop token is marked stopped and not running. In any other
                    // state only dnsRunning is cleared.
                    if (var1.state == 3) {
						TaggedHolder.sendStatusBroadcast(4, var1);
                        StopFlag var2 = var1.stopToken;
                        // The token may be absent, so it is null-checked before its flags are set.
                        if (var2 != null) {
                            var2.stopped = true;
                            var2.running = false;
						}
					} else {
                        var1.dnsRunning = false;
					}
				}
			break;
            // Calls onBroadcast for every intent, including a null one, without reading the
            // action.
            case 7:
				((BroadcastTarget)target).onBroadcast();
			break;
            // The overlay panel branch, which handles projection results, network optimizer
            // status, screencast state, volume and battery.
            case 8:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "com.samplestudio.game.ACTION_MEDIA_PROJECTION_STATUS")) {
					OverlayPanel var14 = (OverlayPanel)target;
                    // The projection data is written to the static stickyIntent before the request
                    // code is examined, so every OverlayPanel sees the latest value. A missing
                    // extra clears it to null even when no branch below matches.
                    Intent var30 = OverlayPanel.stickyIntent = (Intent) $intent.getParcelableExtra("com.samplestudio.game.ACTION_MEDIA_PROJECTION_DATA");
                    // The request code selects the feature that asked for projection: 100, 200,
                    // 300 or 400. The default -1 matches none of them.
                    int var8 = $intent.getIntExtra("requestCode", -1);
                    // This projection type is used by both the 100 and 400 branches.
                    AudioProjectionType var9 = AudioProjectionType.AUDIO_PROJECTION_SOUNDVIZ;
                    if (var8 == 100) {
                        if (var30 != null) {
                            // The dialog is created only when absent, so branches 100 and 300
                            // reuse one instance.
                            if (var14.dialog == null) {
                                var14.dialog = p_2.q($context, var14.outsideTouchListener);
							}
							var14.screenRecorder = new ScreenRecorder(0);
                            // Only a return of 0 from E leads to attach. Any other value leaves a
                            // recorder that is created but not attached.
                            if (var14.dialog.E(OverlayPanel.stickyIntent, var9) == 0) {
								var14.screenRecorder.attach($context, var14.windowManager);
							}
						} else {
                            // Without projection data the feature is switched off: the recorder is
                            // dropped, the button background is reset and the soundViz flag is
                            // cleared.
                            var14.screenRecorder = null;
                            var14.volumeButton.setBackgroundResource(2131230876);
                            var14.soundVizActive = false;
						}
					} else if (var8 == 200) {
                        if (var30 != null) {
                            var14.audioController = new AudioController($context);
                            var14.audioController.start(var30);
						} else {
                            var14.audioController = null;
                            var14.soundButton.setBackgroundResource(2131230876);
                            var14.screencastRunning = false;
						}
					} else if (var8 == 300) {
                        if (var30 != null) {
                            if (var14.dialog == null) {
                                var14.dialog = p_2.q($context, var14.outsideTouchListener);
							}
                            if (var14.hapticController == null) {
                                var14.hapticController = new HapticController($context);
							}
                            if (var14.dialog.E(OverlayPanel.stickyIntent, AudioProjectionType.AUDIO_PROJECTION_HAPTIC) == 0) {
                                var14.gameButton.setBackgroundResource(2131230875);
                                var14.ignoreTouch = true;
							}
						} else {
                            // Both the haptic controller and the shared dialog are dropped here,
                            // so a later 100 request builds a fresh dialog.
                            var14.hapticController = null;
                            var14.dialog = null;
                            var14.gameButton.setBackgroundResource(2131230876);
                            var14.ignoreTouch = false;
						}
					} else if (var8 == 400) {
                        if (var30 != null) {
							var14.touchHandler = new ScreenCaptureOverlay($context);
                            var14.touchHandler.start(OverlayPanel.stickyIntent, var9);
						} else {
                            var14.touchHandler = null;
                            var14.cameraButton.setBackgroundResource(2131230876);
                            var14.hiddenByUser = false;
						}
					}
                } else if (Objects.equals($intent.getAction(), "com.samplestudio.game.ACTION_VPN_DIALOG")) {
					OverlayPanel var3 = (OverlayPanel)target;
                    // Picks the server at the saved preference position, which is index 0 when
                    // unset. It then starts the DNS service for that server through a new
                    // TaggedHolder stored in crosshairController.
                    var3.netServer = (Server)Server.loadServers($context).get(var3.settingsHelper.preferences.getInt("netOptimizerServerPosition", 0));
                    var3.crosshairController = new TaggedHolder($context);
                    var3.crosshairController.startDnsService(var3.netServer);
                } else if (Objects.equals($intent.getAction(), "dismiss_screencast")) {
					OverlayPanel var13 = (OverlayPanel)target;
                    // The controller is dismissed only if present, but the field is cleared either
                    // way.
                    if (var13.audioController != null) {
                        var13.audioController.dismiss();
					}
                    var13.audioController = null;
                } else if (Objects.equals($intent.getAction(), "actionNetOptimizerStatus")) {
                    // The action already equals actionNetOptimizerStatus here, so the second test
                    // is always true and only the status extra decides. dismiss_net_optimizer
                    // stops and drops the DNS holder; any other value shows the time-left extra as
                    // status text.
                    if (!Objects.equals($intent.getStringExtra("actionNetOptimizerStatus"), "dismiss_net_optimizer") && !Objects.equals($intent.getAction(), "stopDNSService")) {
						((OverlayPanel)target).updateRunnable.setStatusText($intent.getStringExtra("actionNetOptimizerStatusConnectionTimeLeft"));
					} else {
                        if (((OverlayPanel)target).crosshairController != null) {
                            ((OverlayPanel)target).crosshairController.stopDnsService();
						}
                        ((OverlayPanel)target).crosshairController = null;
					}
                } else if (Objects.equals($intent.getAction(), "actionNetOptimizerStatusConnection")) {
					((OverlayPanel)target).updateRunnable.onStateChanged($intent.getIntExtra("intentNetOptimizerStatusCode", -1));
                } else if (Objects.equals($intent.getAction(), "actionNetOptimizerStatusConnectionImg")) {
                } else if (Objects.equals($intent.getAction(), "dismiss_audio_projection")) {
					// Tears down projection features. The recorder is detached only while soundViz
					// is active, and haptics are stopped only while ignoreTouch is set. Then the
					// dialog's i() is called, all fields are cleared and both buttons are reset.
					OverlayPanel var19 = (OverlayPanel)target;
                    if (var19.soundVizActive) {
                        if (var19.screenRecorder != null) {
                            var19.screenRecorder.detach();
						}
					}
                    if (var19.ignoreTouch) {
                        if (var19.hapticController != null) {
                            var19.hapticController.stop();
						}
					}
                    if (var19.dialog != null) {
                        var19.dialog.i();
					}
                    var19.screenRecorder = null;
                    var19.dialog = null;
                    var19.soundVizActive = false;
                    var19.ignoreTouch = false;
                    var19.gameButton.setBackgroundResource(2131230876);
                    var19.volumeButton.setBackgroundResource(2131230876);
                } else if (Objects.equals($intent.getAction(), "action_overlay_control_status")) {
					OverlayPanel var17 = (OverlayPanel)target;
                    // Only the value 3, which is also the default when the extra is missing,
                    // resets the crosshair button. The overlay controller is dropped only when it
                    // is no longer visible.
                    if ($intent.getIntExtra("overlay_control_status", 3) == 3) {
                        var17.crosshairButton.setBackgroundResource(2131230876);
                        var17.crosshairEnabled = false;
                        if (var17.overlayController != null && !var17.overlayController.visible) {
                            var17.overlayController = null;
						}
					}
                } else if (Objects.equals($intent.getAction(), "action_overlay_crosshair_visibility_status")) {
					// Chooses between two image pairs depending on lite mode. Within a pair the
					// status flag picks the image, and a missing flag counts as false.
					boolean $bool = $intent.getBooleanExtra("overlay_crosshair_status", false);
					OverlayPanel var15 = (OverlayPanel)target;
                    if (var15.crosshairLiteEnabled) {
                        var15.crosshairButton.setImageResource($bool ? 2131230955 : 2131230954);
                    } else {
                        var15.crosshairButton.setImageResource($bool ? 2131231128 : 2131231127);
					}
                } else if (Objects.equals($intent.getAction(), "action_overlay_touchLock_status")) {
					// touchLocked becomes the inverse of the extra. A missing extra reads false,
					// which sets touchLocked to true.
					boolean $bool = $intent.getBooleanExtra("action_overlay_status", false);
                    ((OverlayPanel)target).netButton.setBackgroundResource(2131230876);
					((OverlayPanel)target).touchLocked = !$bool;
				} else if (Objects.equals($intent.getAction(), "actionScreencastStatus")) {
					OverlayPanel var21 = (OverlayPanel)target;
					// Code 1 marks the screencast running. The else-if test reduces to code == 0,
					// so 3, 7 and every other code change nothing. A missing extra defaults to 0
					// and is treated as stopped.
					int var9 = $intent.getIntExtra("stopScreencastStatusCode", 0);
					if (var9 == 1) {
						var21.animating = true;
						var21.soundButton.setBackgroundResource(2131230875);
						var21.screencastRunning = true;
					} else if (var9 != 3 && var9 != 7 && var9 == 0) {
						var21.soundButton.setBackgroundResource(2131230876);
						var21.screencastRunning = false;
						// On API level 34 and above, stopping also clears the shared projection
						// data, so the next request cannot reuse it.
						if (Build.VERSION.SDK_INT >= 34) {
							OverlayPanel.stickyIntent = null;
						}
					}
				} else if (Objects.equals($intent.getAction(), "android.media.VOLUME_CHANGED_ACTION")) {
					OverlayPanel var4 = (OverlayPanel)target;
					AudioHolder var12 = var4.flingHelper;
					if (var12 != null) {
						// Syncs the seek bar to the current volume of the stored stream type, and
						// only when the audio holder exists.
						int var23 = ((AudioManager)var12.audioManager).getStreamVolume(var12.streamType);
						var4.opacitySeekBar.setProgress(var23);
					}
				} else {
					int var9;
					int var23;
					if (!Objects.equals($intent.getAction(), "android.intent.action.BATTERY_CHANGED")) {
					} else {
						// A missing extra reads as -1 for level, scale and status alike.
						int var10 = $intent.getIntExtra("level", -1);
						var23 = $intent.getIntExtra("scale", -1);
						int var11 = $intent.getIntExtra("status", -1);
						// BatteryManager status 2 (charging) and 5 (full) select the charging icon
						// set; any other status selects the plain set.
						if (var11 == 2 || var11 == 5) {
							var9 = 1;
						} else {
							var9 = 0;
						}

						// Float division is truncated to an int percentage. For example, level 45
						// with scale 100 gives 45, and level 1 with scale 3 gives 33. If both
						// extras are missing, -1/-1 gives 100.
						var23 = (int) ((float) var10 / (float) var23 * 100.0F);
						OverlayPanel var18 = (OverlayPanel)target;
						// "N/A" appears only when the result is exactly -1. For example, level -1
						// with scale 100 gives -1.
						var18.currentPackage = var23 != -1 ? var23 + "%" : "N/A";

						if (var9 != 0) {
							// Icon resources are derived from the percentage, using separate
							// lookups for charging and discharging.
							var23 = Helpers.getBatteryChargingIconRes(var23);
						} else {
							var23 = Helpers.getBatteryIconRes(var23);
						}

						var18.displayOffset = var23;
						// The temperature is read in the unit stored in preferences, with °C as
						// the default. The unit is read again on the next line for the label
						// suffix.
						var18.lastTouchX = Helpers.getBatteryTemperature($context, var18.settingsHelper.preferences.getString("panelMeterBatteryTempUnit", "°C"));
						String var20 = var18.settingsHelper.preferences.getString("panelMeterBatteryTempUnit", "°C");
						TextView var22 = var18.titleLabel;
						if (var22 != null) {
							var22.setCompoundDrawablesWithIntrinsicBounds(0, var18.displayOffset, 0, 0);
							var18.titleLabel.setText(var18.currentPackage);
						}

						var22 = var18.detailLabel;
						if (var22 != null) {
							// Formats with two decimals in the default locale, then appends the
							// unit. For example, 31.5 with °C shows "31.50°C", or "31,50°C" where
							// the locale uses a comma.
							var22.setText(String.format("%.2f", var18.lastTouchX) + var20);
						}

						// The meter overlay is updated only when it exists, has a root view and
						// reports isShowing.
						if (var18.overlayManager != null && (var18.overlayManager.rootView != null ? var18.overlayManager.isShowing : false)) {
							var23 = var18.displayOffset;
							Object var27 = var18.currentPackage;
							MeterOverlay var28 = var18.overlayManager;
							TextView var24 = var28.batteryText;
							if (var24 != null) {
								var24.setText((String) var27);
								var28.batteryText.setCompoundDrawablesWithIntrinsicBounds(var23, 0, 0, 0);
								// isAttached is set only when the battery text view exists, but
								// updateValue below still runs either way.
								var28.isAttached = true;
							}

							var18.overlayManager.updateValue(var20, var18.lastTouchX);
						}

						// The floating menu gets the icon and percentage only while touch is
						// locked and the menu is showing.
						if (var18.touchLocked && var18.floatingMenu != null && var18.floatingMenu.isShowing) {
							var18.floatingMenu.showStatus(var18.displayOffset, var18.currentPackage);
						}
					}
				}
			break;
            // Same hide/show pattern as kind 2, applied to the panel overlay view when it is
            // non-null.
            case 9:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "actionHideOverlay")) {
                    if (((PanelOverlayState)target).overlayView != null) {
                        ((PanelOverlayState)target).overlayView.setVisibility(8);
					}
				} else if (Objects.equals($intent.getAction(), "actionShowOverlay")) {
					PanelOverlayState var1 = (PanelOverlayState)target;
                    if (var1.overlayView != null) {
                        var1.overlayView.setVisibility(0);
					}
				}
			break;
            // The screencast service branch, which handles projection results and lifecycle
            // actions.
            case 10:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "com.samplestudio.game.ACTION_MEDIA_PROJECTION_STATUS")) {
					ScreencastService var4 = (ScreencastService)target;
                    // The projection data is stored before the running check, so it is kept on
                    // both paths.
                    var4.projectionData = (Intent) $intent.getParcelableExtra("com.samplestudio.game.ACTION_MEDIA_PROJECTION_DATA");
                    int var2 = AudioProjectionService.flags;
                    // If the audio projection service is running, this asks it to stop with the
                    // action that kind 0 of this class handles, instead of starting capture now.
                    // Otherwise capture is flagged, started and launched.
                    if (AccessibilityChecker.isServiceRunning(var4, AudioProjectionService.class)) {
                        OverlayService.broadcastToOwnPackage(var4, new Intent("actionStopAudioMediaProjection"));
                    } else {
                        var4.setCapturing(true);
                        var4.startCapture();
                        ScreencastService.launch(var4);
					}
                } else if (Objects.equals($intent.getAction(), "actionStartFromAudioMediaProjection")) {
					((ScreencastService)target).setCapturing(true);
                    ((ScreencastService)target).startCapture();
                    // Same start sequence as above, but without storing new projection data first.
                    ScreencastService.launch((ScreencastService)target);
                } else if (Objects.equals($intent.getAction(), "dismiss_screencast")) {
					((ScreencastService)target).dismiss();
                } else if (Objects.equals($intent.getAction(), "stopScreencastService")) {
					((ScreencastService)target).stopScreencast();
                } else if (Objects.equals($intent.getAction(), "destroyScreencastService")) {
					((ScreencastService)target).dismiss();
				} else {
                }
			break;
			
            // The network optimizer fragment branch; most actions forward to its stopHandler
            // callbacks.
            case 11:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "dismiss_control_panel")) {
					((NetOptimizerFragment)target).overlayContainer.removeAllViews();
                } else if (Objects.equals($intent.getAction(), "dismiss_net_optimizer")) {
					((NetOptimizerFragment)target).stopHandler.onStateChanged(0);
                } else if (Objects.equals($intent.getAction(), "actionNetOptimizerStatusConnection")) {
					((NetOptimizerFragment)target).stopHandler.onStateChanged($intent.getIntExtra("intentNetOptimizerStatusCode", -1));
                } else if (Objects.equals($intent.getAction(), "actionNetOptimizerStatusConnectionTimeLeft")) {
					((NetOptimizerFragment)target).stopHandler.setStatusText($intent.getStringExtra("actionNetOptimizerStatusConnectionTimeLeft"));
                } else if (Objects.equals($intent.getAction(), "actionNetOptimizerStatusConnectionInfo")) {
					// A Server extra fills the status row with ping, name, country, city and flag.
					// A missing server puts "--" in every text field and shows the alternate
					// icons.
					PanelCallbacks var4 = ((NetOptimizerFragment)target).stopHandler;
					Server var9 = (Server)$intent.getParcelableExtra("actionNetOptimizerStatusConnectionInfo");
					NetOptimizerFragment var2 = (NetOptimizerFragment)var4.host;
					if (var9 != null) {
						((ImageView)var2.viewModelHelper.statusIcon).setImageResource(2131231170);
						((TextView)var2.viewModelHelper.pingText).setText(String.valueOf(var9.getPing()));
						((TextView)var2.viewModelHelper.nameText).setText(var9.getName());
						((TextView)var2.viewModelHelper.countryText).setText(var9.getCountry());
						((TextView)var2.viewModelHelper.cityText).setText(var9.getCity());
						((ImageView)var2.viewModelHelper.flagIcon).setImageBitmap(Server.loadFlag(var2.mainActivity, var9.getFlagName()));
					} else {
						((ImageView)var2.viewModelHelper.statusIcon).setImageResource(2131231169);
						((TextView)var2.viewModelHelper.pingText).setText("--");
						((TextView)var2.viewModelHelper.nameText).setText("--");
						((TextView)var2.viewModelHelper.countryText).setText("--");
						((TextView)var2.viewModelHelper.cityText).setText("--");
						((ImageView)var2.viewModelHelper.flagIcon).setImageResource(2131231486);
					}
				}
			break;
            // Hide/show on the recorder's container, which is cast to FrameLayout first and is
            // null-checked.
            case 12:
				if ($intent == null) {
                } else if (Objects.equals($intent.getAction(), "actionHideOverlay")) {
                    if (((ScreenRecorder)target).container != null) {
                        ((FrameLayout)((ScreenRecorder)target).container).setVisibility(8);
					}
				} else if (Objects.equals($intent.getAction(), "actionShowOverlay")) {
					ScreenRecorder var1 = (ScreenRecorder)target;
                    if (var1.container != null) {
                        ((FrameLayout)var1.container).setVisibility(0);
					}
				}
			break;
            // Any kind outside 0 to 12 lands here and treats target as MainTabsFragment.
            default:
			if (Objects.equals($intent.getAction(), "actionScreencastStatusVideoPath")) {
				TaggedHolder var4 = ((MainTabsFragment)target).backHandler;
				// Code 1 sets one FAB label. Code 0 sets another and clears mediaBinder. Code 7,
				// the default -1 and other codes leave the label unchanged.
				int var22 = $intent.getIntExtra("stopScreencastStatusCode", -1);
				MainTabsFragment var2 = (MainTabsFragment) var4.target;
				if (var22 == 1) {
					var2.fab.setText(2131952276);
				} else if (var22 != 7 && var22 == 0) {
					var2.fab.setText(2131952255);
					var2.mediaBinder = null;
				}
				String var16 = $intent.getStringExtra("intentScreencastVideoPath");
				// The video path is handled independently of the status code. Any non-empty path
				// is loaded by a MediaLoaderTask whose callback dispatches to backHandler with
				// selector 7.
				if (var16 != null && !var16.isEmpty()) {
					MainTabsFragment var17 = ((MainTabsFragment)target);
					TaggedHolder var8 = var17.backHandler;
					// getClass() throws NullPointerException when backHandler is null, before the
					// task is built.
					var8.getClass();
					MediaLoaderTask var18 = new MediaLoaderTask(new DispatchingCallback(var8, 7), 1);
					var18.load(var16);
				}
			} else if (Objects.equals($intent.getAction(), "actionScreencastSnapshot")) {
				// Reaches the screenshot fragment through backHandler's target. The snapshot
				// request is submitted only when both the fragment and its validator exist.
				ListPanel var10 = ((MainTabsFragment)((MainTabsFragment)target).backHandler.target).screenshotFragment;
				if (var10 != null) {
					AsyncValidator var3 = var10.validator;
					if (var3 != null) {
						var3.submit(var10.snapshotRequest);
					}
				}
			}

		}


	}
}

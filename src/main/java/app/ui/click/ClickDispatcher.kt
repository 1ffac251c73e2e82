/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor's type picks a
 * branch of onClick, and target is cast to the class that branch expects. Most branches compare
 * the clicked view's id with the target's buttons, then start an activity, launch a result
 * launcher, show a choice dialog or request permissions. Permission branches store a pending
 * request code on the activity before opening a settings screen, and report a grant at once when
 * the permission is already held. The screencast overlay branch pauses and resumes by flipping
 * overlay state between 4 and 5, pausing or rebasing the timer, and shifting encoder timestamps by
 * the time spent paused.
 */
package app.ui.click

import accessibility.AccessibilityChecker
import app.dialog.AlertDialogBuilder
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Toast
import bottomsheet.BottomDialog
import callbacks.ScreencastCallbacks
import app.ui.listeners.ColorPickerListener
import app.ui.listeners.DelayChoiceListener
import app.colorpicker.ColorPickerDialog
import com.google.android.material.button.MaterialButton
import app.content.PermissionCompat
import app.ui.netoptimizer.NetOptimizerFragment
import crash.CrashReporter
import callbacks.Delegate
import app.dialog.DismissListener
import app.dispatch.InstallButtonState
import compat.SettingsClickListener
import logging.Logger2
import app.screencast.muxer.ScreencastMuxer
import overlay.PanelOverlayState
import overlay.RecordingNotifier
import setup.InstallFlow
import usagestats.AppUsageFragment
import z.activity.base.permission.OverlayPermissionActivity
import z.activity.base.permission.PermissionActivity
import z.activity.settings.AvoidUnexpectedStopActivity
import z.activity.settings.BatteryOptimizationActivity
import z.activity.settings.ReportIssueActivity
import z.activity.settings.TutorialActivity
import z.activity.tutorial.GameModeDownloadActivity
import z.activity.tutorial.GameModeTutorialActivity
import z.billing.BillingActivity
import z.fragment.game_launcher.netoptimizer.ServerListActivity
import z.fragment.game_mode.panel.FlashFeedbackActivity
import z.fragment.game_mode.panel.HapticActivity
import z.fragment.game_mode.panel.NetOptimizerActivity
import z.fragment.game_mode.panel.SoundVizActivity
import z.service.screencast.ScreencastService
import z.ui.ExpandableLinearLayout

/**
 * Single click listener shared by many screens; [type] selects the action run on [target].
 */
@Suppress("UNCHECKED_CAST")
class ClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * Uses only type, target and the clicked view's id, and keeps no state of its own, so every
     * effect lands on target or on objects reached from it.
     */
    override fun onClick(v: View) {
        when (type) {
            2 -> {
                // Type 2 serves PermissionActivity: primaryButton handles the permission named by
                // permissionType, secondaryButton opens a web tutorial, and one further fixed view
                // id ends the screen.
                val activity = target as PermissionActivity
                if (v.id == activity.primaryButton.id) {
                    // A permissionType not listed below, such as 3 or 7, makes the primary button
                    // do nothing.
                    when (activity.permissionType) {
                        2 -> {
                            // The pending code is set before the check, so it is 101 even when no
                            // settings screen is launched.
                            activity.pendingRequestCode = 101
                            // When canDrawOverlays returns false, the overlay settings screen is opened. When
                            // it returns true, a grant is reported directly only on API 26 and 27;
                            // on any other level the click does nothing.
                            if (!com.google.android.play.core.appupdate.b_2.canDrawOverlays(activity)) {
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:${activity.packageName}")
                                )
                                // permissionLauncher is nullable; when it is null the intent is
                                // dropped and nothing opens.
                                activity.permissionLauncher?.launch(intent)
                            } else if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                activity.onPermissionGranted(2)
                            }
                        }

                        4, 5, 6 -> {
                            // The pending code here comes from the activity's own requestCode, and
                            // the same value later selects which type is reported once write
                            // access is held.
                            val requestCode = activity.requestCode
                            activity.pendingRequestCode = requestCode
                            // canWrite covers types 4, 5 and 6 alike; without it the write
                            // settings screen opens for this package.
                            if (!Settings.System.canWrite(activity)) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                                        data = Uri.parse("package:${activity.packageName}")
                                    }
                                activity.permissionLauncher?.launch(intent)
                            } else {
                                // 1002 reports 4, 1012 reports 5 and 1112 reports 6; any other
                                // code does nothing even though write access is held.
                                when (requestCode) {
                                    1002 -> activity.onPermissionGranted(4)

                                    1012 -> activity.onPermissionGranted(5)

                                    1112 -> activity.onPermissionGranted(6)
                                }
                            }
                        }

                        10 -> {
                            // Passes only READ_PHONE_STATE to requestPermissions, with code 107
                            // and type 10; this case stores no pending code.
                            com.google.android.play.core.appupdate.b_2.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.READ_PHONE_STATE),
                                107,
                                10
                            )
                        }

                        11 -> {
                            // Phone state is checked first so that, when it is already granted,
                            // only the two location permissions are asked for; otherwise all three
                            // go in one call, with code 113 and type 11 either way.
                            val hasPhone = PermissionCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED
                            if (hasPhone) {
                                com.google.android.play.core.appupdate.b_2.requestPermissions(
                                    activity,
                                    arrayOf(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ),
                                    113,
                                    11
                                )
                            } else {
                                com.google.android.play.core.appupdate.b_2.requestPermissions(
                                    activity,
                                    arrayOf(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.READ_PHONE_STATE
                                    ),
                                    113,
                                    11
                                )
                            }
                        }

                        13 -> {
                            // From API 33 (TIRAMISU) the storage request is skipped and type 13 is
                            // reported as granted at once; below it both storage permissions go
                            // out with code 104.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity.onPermissionGranted(13)
                            } else {
                                com.google.android.play.core.appupdate.b_2.requestPermissions(
                                    activity,
                                    arrayOf(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    ),
                                    104,
                                    13
                                )
                            }
                        }

                        8 -> {
                            // Pending code 103 is set in both branches. Without notification
                            // policy access its settings screen opens; with it, type 8 is
                            // reported.
                            activity.pendingRequestCode = 103
                            val mNotificationManager =
                                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            if (!mNotificationManager.isNotificationPolicyAccessGranted) {
                                activity.permissionLauncher?.launch(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                            } else {
                                activity.onPermissionGranted(8)
                            }
                        }

                        9 -> {
                            // AccessibilityChecker decides the branch: a disabled service opens
                            // the accessibility settings under pending code 106, an enabled one
                            // reports type 9.
                            activity.pendingRequestCode = 106
                            if (!AccessibilityChecker.isServiceEnabled(activity)) {
                                activity.permissionLauncher?.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                            } else {
                                activity.onPermissionGranted(9)
                            }
                        }

                        16 -> {
                            // Types 16 and 17 send the same two audio permissions with the same
                            // code 109 and differ only in the type passed last.
                            com.google.android.play.core.appupdate.b_2.requestPermissions(
                                activity,
                                arrayOf(
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                                ),
                                109,
                                16
                            )
                        }

                        17 -> {
                            com.google.android.play.core.appupdate.b_2.requestPermissions(
                                activity,
                                arrayOf(
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                                ),
                                109,
                                17
                            )
                        }
                    }
                } else if (v.id == activity.secondaryButton.id) {
                    // Any exception while opening the tutorial, such as no app handling
                    // ACTION_VIEW, goes to CrashReporter instead of leaving the click handler.
                    try {
                        val tutorialUri = Uri.parse(
                            "https://tutorials.example/adb/index.html"
                        )
                        activity.startActivity(Intent(Intent.ACTION_VIEW, tutorialUri))
                    } catch (e: Exception) {
                        CrashReporter.getInstance().record(e)
                    }
                } else if (v.id == 2131361929) {
                    // Writes firstLaunch as false and then finishes; the edit is queued with
                    // apply() and not awaited.
                    activity.prefs.editor.putBoolean("firstLaunch", false).apply()
                    activity.finish()
                }
            }

            3 -> {
                val activity = target as AvoidUnexpectedStopActivity
                // Type 3 starts BatteryOptimizationActivity through the activity's result
                // launcher, so its result returns to AvoidUnexpectedStopActivity; a null launcher
                // does nothing.
                activity.permissionLauncher?.launch(
                    Intent(
                        activity,
                        BatteryOptimizationActivity::class.java
                    )
                )
            }

            4 -> {
                val activity = target as BatteryOptimizationActivity
                try {
                    Intent().apply {
                        action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                        // resolveActivity is checked first because starting an intent with no
                        // handler throws; devices without that settings screen get a short toast
                        // instead.
                        if (resolveActivity(activity.packageManager) != null) {
                            activity.optimizationLauncher.launch(this)
                        } else {
                            Toast.makeText(
                                activity,
                                "Battery optimization settings are not available on this device.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // A failure is recorded, printed and shown as a toast, so the exception never
                    // leaves the click.
                    CrashReporter.getInstance().record(e)
                    e.printStackTrace()
                    Toast.makeText(
                        activity,
                        "Failed to open battery optimization settings.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            5 -> {
                val activity = target as ReportIssueActivity
                // From API 33 the media picker is launched with a default request and no storage
                // permission. Below it, a missing READ_EXTERNAL_STORAGE is requested with code 2
                // and type 12; when already granted, launchFilePicker runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.filePickerLauncher.launch(
                        androidx.activity.result.PickVisualMediaRequest.Builder().build()
                    )
                } else if (PermissionCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    com.google.android.play.core.appupdate.b_2.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        2,
                        12
                    )
                } else {
                    activity.launchFilePicker()
                }
            }

            6 -> {
                val activity = target as TutorialActivity
                // Type 6 maps the two tutorial cards to their screens; a click on any other view
                // is ignored.
                if (v.id == activity.firstCard.id) {
                    activity.startActivity(
                        Intent(
                            activity,
                            GameModeTutorialActivity::class.java
                        )
                    )
                } else if (v.id == activity.secondCard.id) {
                    activity.startActivity(
                        Intent(
                            activity,
                            GameModeDownloadActivity::class.java
                        )
                    )
                }
            }

            13 -> {
                // Type 13 serves the screencast overlay's toggle, stop, capture and close buttons.
                // Every action needs binder, so a null binder turns the click into a no-op.
                val overlayState = target as PanelOverlayState
                val id = v.id
                val toggleId = overlayState.toggleButton.id
                val binder = overlayState.binder
                if (id == toggleId) {
                    if (binder != null) {
                        val state = overlayState.state
                        // binder.value is cast to ScreencastService for each action taken below.
                        val service = binder.value as ScreencastService
                        // The state picks the toggle action: 5 resumes, 4 pauses, 7 starts after
                        // preparation or a permission screen, 2 starts at once, and any other
                        // value does nothing.
                        if (state != 2 && state != 7) {
                            if (state == 5) {
                                val muxer = service.muxer
                                if (muxer != null) {
                                    // Resume and pause act on the service reached through
                                    // muxer.controller, and only when the binder's service has a
                                    // muxer.
                                    val owner = muxer.controller.service as ScreencastService
                                    val timer = owner.timer
                                    // Only a paused timer is updated, so a second resume tap
                                    // leaves the timer alone.
                                    if (timer != null && timer.paused) {
                                        timer.updateElapsed()
                                    }
                                    val overlay = owner.overlay
                                    if (overlay != null) {
                                        // The next tap reads overlay state 4 and takes the pause
                                        // path, so repeated taps alternate between 4 and 5.
                                        overlay.state = 4
                                        overlay.toggleButton.setImageResource(2131231175)
                                        overlay.statusText.setText(2131952167)
                                        val animator = overlay.animator
                                        if (animator != null && animator.isRunning) {
                                            animator.resume()
                                        }
                                    }
                                    // RecordingNotifier gets 6 on resume and 5 on pause, and each
                                    // change is logged under the muxer's class name.
                                    RecordingNotifier.notifyState(6, owner)
                                    Logger2.log(ScreencastMuxer::class.java.simpleName, "resumed")

                                    // Shift timestamps by the time spent paused
                                    val vEncoder = muxer.videoEncoder
                                    if (vEncoder.paused) {
                                        // Example: the pause began at pauseStartUs 5,000,000 µs
                                        // and now is 8,000,000 µs, so ptsOffsetUs grows by
                                        // 3,000,000; a second pause and resume adds its own span
                                        // to the same total.
                                        vEncoder.ptsOffsetUs += (System.nanoTime() / 1000) - vEncoder.pauseStartUs
                                        vEncoder.paused = false
                                        vEncoder.pauseStartUs = 0
                                    }

                                    // Audio is shifted only when the muxer has audio and its
                                    // encoder has started, so an encoder that never started keeps
                                    // no offset.
                                    if (muxer.hasAudio) {
                                        val audioEncoder = muxer.audioEncoder
                                        if (audioEncoder.started && audioEncoder.paused) {
                                            audioEncoder.ptsOffsetUs += (System.nanoTime() / 1000) - audioEncoder.pauseStartUs
                                            audioEncoder.paused = false
                                            audioEncoder.pauseStartUs = 0
                                        }
                                    }
                                }
                            } else if (state == 4) {
                                val muxer = service.muxer
                                if (muxer != null) {
                                    val owner = muxer.controller.service as ScreencastService
                                    val timer = owner.timer
                                    // Pausing removes the pending tick and rebases startMillis.
                                    // With elapsedMillis 12,000 at now 100,000, startMillis
                                    // becomes 88,000. The paused flag stops a repeat tap from
                                    // rebasing again.
                                    if (timer != null && !timer.paused) {
                                        timer.handler.removeCallbacks(timer.tickTask)
                                        timer.startMillis =
                                            System.currentTimeMillis() - timer.elapsedMillis
                                        timer.paused = true
                                    }
                                    val overlay = owner.overlay
                                    if (overlay != null) {
                                        overlay.state = 5
                                        overlay.toggleButton.setImageResource(2131231185)
                                        overlay.statusText.setText(2131952210)
                                        val animator = overlay.animator
                                        if (animator != null && animator.isRunning) {
                                            // The animator is paused only while it is running, and
                                            // resume uses the same isRunning check.
                                            animator.pause()
                                        }
                                    }
                                    RecordingNotifier.notifyState(5, owner)
                                    Logger2.log(ScreencastMuxer::class.java.simpleName, "paused")

                                    val vEncoder = muxer.videoEncoder
                                    if (!vEncoder.paused) {
                                        // The pause start is stamped in microseconds from
                                        // System.nanoTime(), the same clock that resume subtracts
                                        // from, so changes to the wall clock do not move the
                                        // offset.
                                        vEncoder.pauseStartUs = System.nanoTime() / 1000
                                        vEncoder.paused = true
                                    }

                                    if (muxer.hasAudio) {
                                        val audioEncoder = muxer.audioEncoder
                                        // An audio encoder that has not started, or is already
                                        // paused, keeps its earlier pause stamp.
                                        if (audioEncoder.started && !audioEncoder.paused) {
                                            audioEncoder.pauseStartUs = System.nanoTime() / 1000
                                            audioEncoder.paused = true
                                        }
                                    }
                                }
                            }
                        } else if (state == 7) {
                            // On API 34 and above, the start goes through
                            // OverlayPermissionActivity via startPermissionScreen instead of starting here. Below 34,
                            // prepare() runs before startRecording(), in that order.
                            if (Build.VERSION.SDK_INT >= 34) {
                                com.google.android.play.core.appupdate.b_2.startPermissionScreen(
                                    200,
                                    service,
                                    OverlayPermissionActivity::class.java
                                )
                            } else {
                                service.prepare()
                                ScreencastService.startRecording(service)
                            }
                        } else {
                            // Reached only when state is 2, so recording starts without prepare().
                            ScreencastService.startRecording(service)
                        }
                    }
                } else if (v.id == overlayState.stopButton.id) {
                    // Stop needs only the bound service and does not look at the overlay state.
                    if (binder != null) {
                        (binder.value as ScreencastService).stopRecording()
                    }
                } else if (v.id == overlayState.captureButton.id) {
                    if (binder != null) {
                        val service = binder.value as ScreencastService
                        val callback = Delegate(service, 19)
                        // callbacks is created only when it is null, so later capture taps keep
                        // the first ScreencastCallbacks and its Delegate.
                        if (service.callbacks == null) {
                            service.callbacks = ScreencastCallbacks(service, callback)
                        }
                        // Handler() with no argument binds to the current thread's Looper, and the
                        // posted task runs there 500 ms after the tap.
                        Handler().postDelayed(com.google.android.material.textfield.h(service, 10), 500L)
                    }
                } else if (v.id == overlayState.closeButton.id && binder != null) {
                    (binder.value as ScreencastService).closePanel()
                }
            }

            // Type 14 only dismisses the bottom sheet.
            14 -> {
                (target as BottomDialog).dismiss()
            }

            15 -> {
                val fragment = target as AppUsageFragment
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                // Type 15 sends the user to usage access settings through the fragment's launcher,
                // which is not nullable here, unlike the activity launchers above.
                fragment.permissionLauncher.launch(intent)
            }

            16 -> {
                val panelView = target as NetOptimizerFragment
                // The broadcast needs a context from the fragment's view. When the view is gone no
                // broadcast is sent, but overlayContainer is still emptied.
                val host = panelView.view
                if (host != null) {
                    val intent = Intent("dismiss_control_panel")
                    val context = host.context
                    // setPackage limits delivery to receivers inside this app's own package.
                    context.sendBroadcast(intent.setPackage(context.packageName))
                }
                panelView.overlayContainer.removeAllViews()
            }

            17 -> {
                val layout = target as ExpandableLinearLayout
                // When expanded, animateHeight gets the content's measured height and its gap to
                // collapsedHeight: 600 and 200 give animateHeight(600, 400, 0), and a zero gap
                // skips the call. Otherwise expand() runs.
                if (layout.expanded) {
                    val h = layout.content.measuredHeight
                    val diff = h - layout.collapsedHeight
                    if (diff != 0) {
                        layout.animateHeight(h, diff, 0)
                    }
                } else {
                    layout.expand()
                }
            }

            // Type 19 only finishes ServerListActivity.
            19 -> {
                (target as ServerListActivity).finish()
            }

            25 -> {
                val activity = target as FlashFeedbackActivity
                if (v.id == activity.testButton.id) {
                    // Delays are fixed at 0, 50, 80 and 100. DelayChoiceListener gets them with 0
                    // here and with 1 in type 26, and the dialog preselects the stored index, or 0
                    // when none is stored.
                    val delays = intArrayOf(0, 50, 80, 100)
                    val builder =
                        AlertDialogBuilder(activity).setTitle("Select Delay")
                    val currentIndex =
                        activity.settings.prefs.getInt("panelHapticDelayIndex", 0)
                    builder.setSingleChoiceItems(
                        activity.delayLabels,
                        currentIndex,
                        DelayChoiceListener(activity, delays, 0)
                    )
                    // DismissListener is built with 2 here, 3 in type 26 and 4 in type 27.
                    builder.setNegativeButton("Cancel", DismissListener(2))
                    builder.show()
                }
            }

            26 -> {
                // Type 26 follows type 25 for HapticActivity and reads the same
                // panelHapticDelayIndex key for the preselected item.
                val activity = target as HapticActivity
                if (v.id == activity.testButton.id) {
                    val delays = intArrayOf(0, 50, 80, 100)
                    val builder =
                        AlertDialogBuilder(activity).setTitle("Select Delay")
                    val currentIndex =
                        activity.settings.prefs.getInt("panelHapticDelayIndex", 0)
                    builder.setSingleChoiceItems(
                        activity.delayLabels,
                        currentIndex,
                        DelayChoiceListener(activity, delays, 1)
                    )
                    builder.setNegativeButton("Cancel", DismissListener(3))
                    builder.show()
                }
            }

            27 -> {
                val activity = target as NetOptimizerActivity
                if (v.id == activity.delayButton.id) {
                    val builder =
                        AlertDialogBuilder(activity).setTitle("Select Delay")
                    // Falls back to index 1 when the stored delay is not in the list
                    var index = 1
                    // The stored delay, 500 when unset, is compared with each delayValues entry in
                    // order, and the first match wins: a stored 800 at position 3 selects index 3.
                    for (i in activity.delayValues.indices) {
                        if (activity.delayValues[i] == activity.settings.prefs.getInt("panelNetOptimizerCheckupDelay", 500)) {
                            index = i
                            break
                        }
                    }
                    // A SettingsClickListener built with 2 receives the chosen item here, where
                    // the haptic screens use DelayChoiceListener.
                    val adapterListener = SettingsClickListener(activity, 2)
                    builder.setSingleChoiceItems(activity.delayLabels, index, adapterListener)
                    builder.setNegativeButton("Cancel", DismissListener(4))
                    builder.show()
                }
            }

            28 -> {
                val activity = target as SoundVizActivity
                if (v.id == activity.colorPreviewCard.id) {
                    // The color preview opens a picker with style 0 and an initial color from a
                    // fixed color resource. The listener is attached before show(), and the
                    // fragment is added with an empty tag.
                    val builder = ColorPickerDialog.newBuilder()
                    builder.style = 0
                    builder.initialColor = activity.getColor(2131099708)
                    val colorDialog = builder.build()
                    colorDialog.listener = ColorPickerListener(activity)
                    colorDialog.show(activity.supportFragmentManager, "")
                } else if (v.id == activity.colorButton.id) {
                    // Only premium users get the color type popup anchored on colorButton. Others
                    // go to BillingActivity, and so does every tap on panelLayout.
                    if (activity.settings.isPremium()) {
                        activity.colorTypePopupMenu(activity.colorButton)
                    } else {
                        activity.startActivity(
                            Intent(
                                activity,
                                BillingActivity::class.java
                            )
                        )
                    }
                } else if (v.id == activity.panelLayout.id) {
                    activity.startActivity(
                        Intent(
                            activity,
                            BillingActivity::class.java
                        )
                    )
                }
            }

            else -> {
                // Every type not matched above lands here with target cast to InstallButtonState.
                // The button's label picks the flow action, ignoring case: "Continue" gives
                // onAction(1), "INSTALL" gives onAction(2), and any other label does nothing.
                val state = target as InstallButtonState
                val flow = state.flow as InstallFlow
                if ((state.actionButton as MaterialButton).text.toString().equals("continue", ignoreCase = true)) {
                    flow.onAction(1)
                } else if ((state.actionButton as MaterialButton).text.toString().equals("install", ignoreCase = true)) {
                    flow.onAction(2)
                }
            }
        }
    }
}

/*
 * Runs one of several jobs chosen by kind: recreating an activity, refreshing a menu, handing on a
 * permission result, closing a screen, starting audio capture, showing an ad or updating a
 * toolbar, labelling a purchase, refreshing a clock overlay, holding a local network tunnel open,
 * or sliding an overlay off screen. Most branches act once and return. Kind 17 blocks its thread
 * until the static DNSService.running flag turns false, so it needs a thread that is allowed to
 * wait. Kinds 5 and 17 report their outcome through shared state: the static
 * AudioCaptureSession.running flag and the service's updateStatus codes.
 */
package app.compat

import android.app.Activity
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.channels.DatagramChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import app.animation.AnimatorCallbacks
import app.audiocapture.AudioCaptureSession
import app.audiocapture.AudioReadCallback
import crash.CrashReporter
import app.overlay3.PanelDragListener
import logging.Logger2
import app.overlay4.OverlayAnimationUpdater
import app.overlay4.OverlayAnimationEndListener
import app.ui.MainActivityCallbacks
import app.ui.PurchaseHandler
import app.ui.overlay.ClockOverlay
import z.activity.MainActivity
import z.activity.base.BaseActivity
import z.activity.base.permission.PermissionActivity
import z.service.netoptimizer.dns.DNSService

/**
 * One Runnable serves many unrelated jobs. kind selects the branch and the type target is cast to,
 * so a mismatched target throws ClassCastException when run. Kinds not listed do nothing.
 */
class DispatchTask(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val activity = this.target as Activity
                // An activity that is already finishing is not recreated.
                if (activity.isFinishing) {
                    return
                }
                // ActivityCompat recreates directly from API 28 and relaunches through the activity
                // thread below it.
                ActivityCompat.recreate(activity)
                return
            }
            5 -> {
                val audioCaptureSession = this.target as AudioCaptureSession
                Logger2.log(AudioCaptureSession::class.java.simpleName, "capture started")
                val audioRecord = audioCaptureSession.audioRecord
                if (audioRecord != null) {
                    // Asks for position callbacks every 256 frames; the read listener is attached
                    // only when this call returns 0, and otherwise capture still starts without
                    // it.
                    val setPositionNotificationPeriodResult = audioRecord.setPositionNotificationPeriod(256)
                    if (setPositionNotificationPeriodResult == 0) {
                        audioCaptureSession.audioRecord!!.setRecordPositionUpdateListener(AudioReadCallback(audioCaptureSession))
                    }
                    try {
                        // startRecording throws IllegalStateException on an uninitialized record.
                        // That case and a null record both leave running false and report
                        // onError.
                        audioCaptureSession.audioRecord!!.startRecording()
                        // running is stored on the class, so it reflects the latest start attempt
                        // made by any session.
                        AudioCaptureSession.running = true
                        return
                    } catch (ignored: IllegalStateException) {
                        AudioCaptureSession.running = false
                        audioCaptureSession.listener?.onError()
                        return
                    }
                }
                AudioCaptureSession.running = false
                audioCaptureSession.listener?.onError()
                return
            }
            6 -> {
                val mainActivity = this.target as MainActivity
                val mainActivityPresenter = mainActivity.adLoader
                if (mainActivityPresenter != null) {
                    // Callbacks are set before showAd(). The toolbar helper is updated only when
                    // there is no ad holder.
                    mainActivityPresenter.callbacks = MainActivityCallbacks(mainActivity)
                    mainActivityPresenter.showAd()
                    return
                }
                val mainActivityController = mainActivity.toolbarHelper
                if (mainActivityController != null) {
                    mainActivityController.update()
                }
                return
            }
            7 -> {
                val purchaseHandler = this.target as PurchaseHandler
                // This changes a view's text, so this kind has to run on the thread that owns the
                // view.
                purchaseHandler.activity.proLabel.text = "PRO"
                return
            }
            8 -> {
                val baseActivity = this.target as BaseActivity
                // The overlay check decides between granted and denied, and request code 2 is
                // passed in both cases.
                if (com.google.android.play.core.appupdate.b_2.canDrawOverlays(baseActivity)) {
                    baseActivity.onPermissionGranted(2)
                } else {
                    baseActivity.onPermissionDenied(2)
                }
                return
            }
            9 -> {
                val activity = this.target as PermissionActivity
                activity.finish()
                return
            }
            14 -> {
                val clockOverlay = this.target as ClockOverlay
                clockOverlay.refresh()
                return
            }
            17 -> {
                val dnsService = this.target as DNSService
                try {
                    dnsService.tunnel = dnsService.builder.setSession("GameMode").addAddress("192.168.0.1", 24).addDnsServer(dnsService.dnsConfig.primaryDns()).addDnsServer(dnsService.dnsConfig.secondaryDns()).establish()
                    dnsService.channel = DatagramChannel.open()
                    // Connecting a datagram channel only fixes its peer, local port 8087, and
                    // sends nothing.
                    dnsService.channel!!.connect(InetSocketAddress("127.0.0.1", 8087))
                    dnsService.protect(dnsService.channel!!.socket())
                    // Polls the shared flag every 100 ms; an interrupt during sleep throws
                    // InterruptedException, which the catch below turns into status -1.
                    while (DNSService.running) {
                        Thread.sleep(100)
                    }
                } catch (e: Exception) {
                    // Any failure during setup or the wait reports -1, and the finally block still
                    // runs.
                    e.printStackTrace()
                    dnsService.updateStatus(-1)
                } finally {
                    // Close the channel and the tunnel however the loop ended
                    if (dnsService.channel != null || dnsService.tunnel != null) {
                        try {
                            Logger2.log(dnsService.javaClass.simpleName, "closing fd & tunnel")
                            val channel: AbstractInterruptibleChannel? = dnsService.channel
                            if (channel != null && channel.isOpen) {
                                dnsService.channel!!.close()
                            }
                            dnsService.tunnel?.close()
                            dnsService.tunnel = null
                            // 0 is reported only when both closes succeed; an IOException from
                            // either close is recorded with the crash reporter and reports -1
                            // instead.
                            dnsService.updateStatus(0)
                        } catch (e: IOException) {
                            CrashReporter.getInstance().recordException(e)
                            e.printStackTrace()
                            dnsService.updateStatus(-1)
                        }
                    }
                }
                return
            }
            18 -> {
                val activity = this.target as ComponentActivity
                // Has the activity rebuild its options menu.
                activity.invalidateMenu()
                return
            }
            23 -> {
                val listener = this.target as PanelDragListener
                // The toggle icon is dimmed to 0.7 alpha only when no drag is in progress.
                if (!listener.dragging) {
                    listener.panel.toggleIcon.setAlpha(0.7f)
                }
            }
            24 -> {
                val startTask = this.target as OverlayAnimationEndListener
                val controller = startTask.controller
                val rootLayout = controller.rootLayout
                // Without a root layout there is nothing to animate, and the task ends.
                if (rootLayout != null) {
                    val startX = rootLayout.x
                    // The end point lies 35 px past the layout's own width to the left, so a
                    // layout 200 px wide ends at -235.
                    val endX = -(rootLayout.width + 35).toFloat()
                    val animator = android.animation.ObjectAnimator.ofFloat(rootLayout, "translationX", startX, endX)
                    // The animation runs for 550 ms, accelerating, and starts from the layout's
                    // current x.
                    animator.duration = 550L
                    animator.interpolator = android.view.animation.AccelerateInterpolator()
                    animator.addUpdateListener(OverlayAnimationUpdater(controller, 2))
                    // The update listener and the end callbacks both receive the controller, and
                    // the end callbacks also receive the animator.
                    animator.addListener(AnimatorCallbacks(4, controller, animator))
                    animator.start()
                }
                return
            }
        }
    }
}

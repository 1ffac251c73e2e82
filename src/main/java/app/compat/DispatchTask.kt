package app.compat

import android.app.Activity
import android.os.Build
import android.os.Trace
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.google.android.material.carousel.CarouselLayoutManager
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.channels.DatagramChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import app.ads.AdPrewarmer
import app.animation.AnimatorCallbacks
import app.audiocapture.AudioCaptureSession
import app.audiocapture.AudioReadCallback
import app.databinding.CrosshairBinding
import app.panel.AdCallbackTask
import crash.CrashReporter
import app.overlay3.PanelDragListener
import app.emoji.MetadataRepo
import app.errors.ErrorCallback
import app.executors.TaskExecutor
import app.helpers.IoUtils
import app.helpers.WarningLog
import app.layouts.ContainerLayout
import logging.Logger2
import app.metadata.KeysMap
import app.metadata.MetadataPublisher
import app.panel.ChoiceMenuActions
import app.panel.ViewVisibilityTracker
import app.refcount.RefCounter
import app.overlay4.OverlayAnimationUpdater
import app.slideoverlay.OverlayTask
import app.snapshots.MapSnapshotHolder
import views.ViewFinder
import app.typeface.TypefaceFactory
import app.ui.MainActivityCallbacks
import app.ui.PurchaseHandler
import app.ui.overlay.ClockOverlay
import app.updates.DelayedUpdater
import app.video.MotionSurfaceHolder
import app.viewops.ViewRunnable
import z.activity.MainActivity
import z.activity.base.BaseActivity
import z.activity.base.permission.PermissionActivity
import z.service.netoptimizer.dns.DNSService

/**
 * One Runnable serves many unrelated jobs. kind selects the branch and the type target is cast to,
 * so a mismatched target throws ClassCastException when run. Kinds not listed, including
 * negatives, fall to the last branch.
 */
class DispatchTask(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * This constructor selects kind 16, whose branch does nothing.
     */
    constructor(target: ErrorCallback, error: Exception) : this(target, 16)

    override fun run() {
        when (this.kind) {
            0 -> {
                val activity = this.target as Activity
                // A finishing activity is left alone.
                if (activity.isFinishing) {
                    return
                }
                val i = Build.VERSION.SDK_INT
                // From API 28, recreate() is used as is. Lower levels try the reflective path.
                if (i >= 28) {
                    activity.recreate()
                    return
                }
                val reflection = RecreateHelper
                // API 26 and 27 relaunch through the activity thread, other levels recreate directly
                val z = i == 26 || i == 27
                val setLocalRequestedOrientationMethod = reflection.requestRelaunchActivityMethod
                // Any missing reflective method drops back to plain recreate(). Every level below
                // 28 needs one of the two stop methods.
                if ((z && setLocalRequestedOrientationMethod == null) || (reflection.performStopActivity2ParamsMethod == null && reflection.performStopActivity3ParamsMethod == null)) {
                    activity.recreate()
                    return
                }
                try {
                    // A null from either reflected field also falls back to recreate().
                    val obj = reflection.tokenField[activity] ?: run {
                        activity.recreate()
                        return
                    }
                    val tokenField = reflection.mainThreadField[activity] ?: run {
                        activity.recreate()
                        return
                    }
                    val application = activity.application
                    val callback = RecreateCallback(activity)
                    // The callback is registered before the relaunch. The finally block posts its
                    // follow-up to the main handler even if the call throws.
                    application.registerActivityLifecycleCallbacks(callback)
                    reflection.mainHandler.post(ExpandedChangeListener(0, callback, obj))
                    try {
                        if (z) {
                            // This runs only on API 26 and 27. Below 26, plain recreate() runs
                            // with the callback still registered.
                            setLocalRequestedOrientationMethod!!.invoke(tokenField, obj, null, null, 0, false, null, null, false, false)
                        } else {
                            activity.recreate()
                        }
                    } finally {
                        reflection.mainHandler.post(ExpandedChangeListener(application, 1, callback, false))
                    }
                    return
                } catch (unused: Throwable) {
                    activity.recreate()
                    return
                }
            }
            1 -> {
                val adPrewarmer = this.target as AdPrewarmer
                val prewarmTask = AdCallbackTask(adPrewarmer, 8)
                (adPrewarmer.executor as TaskExecutor).execute(prewarmTask)
                return
            }
            2 -> {
                val component = this.target as RefCounter
                val i2 = component.count - 1
                component.count = i2
                // A positive count returns. Zero runs onReleased. Below zero throws with the
                // negative count, and the decrement is not undone.
                if (i2 > 0) {
                    return
                }
                if (i2 >= 0) {
                    component.listener.onReleased()
                    return
                }
                throw IllegalStateException(component.count.toString())
            }
            3 -> {
                val view = this.target as ContainerLayout
                view.requestLayout()
                return
            }
            4 -> {
                val holder = this.target as MotionSurfaceHolder
                val surface = holder.surface
                if (surface != null) {
                    // Outputs are detached before the surface is released below.
                    for (listener in holder.listeners) {
                        listener.player.setVideoOutput(null)
                    }
                }
                holder.surfaceTexture?.release()
                surface?.release()
                // Nulling both fields makes a second run release nothing.
                holder.surfaceTexture = null
                holder.surface = null
                return
            }
            5 -> {
                val audioCaptureSession = this.target as AudioCaptureSession
                Logger2.log(AudioCaptureSession::class.java.simpleName, "capture started")
                val audioRecord = audioCaptureSession.audioRecord
                if (audioRecord != null) {
                    // 0 is AudioRecord.SUCCESS. The read callback is installed only when the
                    // 256-frame notification period was accepted.
                    val setPositionNotificationPeriodResult = audioRecord.setPositionNotificationPeriod(256)
                    if (setPositionNotificationPeriodResult == 0) {
                        audioCaptureSession.audioRecord!!.setRecordPositionUpdateListener(AudioReadCallback(audioCaptureSession))
                    }
                    try {
                        // startRecording throws IllegalStateException on an uninitialized record.
                        // That case and a null record both leave running false and report
                        // onCaptureFailed.
                        audioCaptureSession.audioRecord!!.startRecording()
                        AudioCaptureSession.running = true
                        return
                    } catch (ignored: IllegalStateException) {
                        AudioCaptureSession.running = false
                        audioCaptureSession.listener?.onCaptureFailed()
                        return
                    }
                }
                AudioCaptureSession.running = false
                audioCaptureSession.listener?.onCaptureFailed()
                return
            }
            6 -> {
                val mainActivity = this.target as MainActivity
                val mainActivityPresenter = mainActivity.presenter
                if (mainActivityPresenter != null) {
                    // Callbacks are set before start(). The controller is refreshed only when
                    // there is no presenter.
                    mainActivityPresenter.callbacks = MainActivityCallbacks(mainActivity)
                    mainActivityPresenter.start()
                    return
                }
                val mainActivityController = mainActivity.controller
                if (mainActivityController != null) {
                    mainActivityController.refresh()
                }
                return
            }
            7 -> {
                val purchaseHandler = this.target as PurchaseHandler
                purchaseHandler.activity.proLabel.text = "PRO"
                return
            }
            8 -> {
                val baseActivity = this.target as BaseActivity
                if (com.google.android.play.core.appupdate.b_2.k0(baseActivity)) {
                    // Both outcomes pass 2.
                    baseActivity.onCheckPassed(2)
                } else {
                    baseActivity.onCheckFailed(2)
                }
                return
            }
            9 -> {
                val activity = this.target as PermissionActivity
                activity.finish()
                return
            }
            10 -> {
                val actions = this.target as ChoiceMenuActions
                var i = 0
                while (i < actions.childCount) {
                    val j = i + 1
                    val child = actions.getChildAt(i) ?: throw IndexOutOfBoundsException()
                    // Every child's views are released before removeAllViews(). childCount is
                    // reread on each pass, and a null child throws IndexOutOfBoundsException.
                    ViewFinder.releaseViews(actions.releaseViewVisitor, child)
                    i = j
                }
                actions.removeAllViews()
                return
            }
            11 -> {
                val controller = this.target as ViewVisibilityTracker
                controller.updatePending = false
                return
            }
            12 -> {
                val delayedUpdater = this.target as DelayedUpdater
                if (delayedUpdater.scheduled) {
                    // dispatch runs while scheduled is still true. The flag is cleared afterwards
                    // on both paths.
                    delayedUpdater.dispatch(delayedUpdater.pendingValue, true)
                    delayedUpdater.scheduled = false
                } else {
                    delayedUpdater.scheduled = false
                }
                return
            }
            13 -> {
                val layoutManager = this.target as CarouselLayoutManager
                layoutManager.M0()
                return
            }
            14 -> {
                val clockOverlay = this.target as ClockOverlay
                clockOverlay.refresh()
                return
            }
            15 -> {
                val holder = this.target as MapSnapshotHolder
                val owner = holder.ownerRef
                val ref = owner as AtomicReference<*>
                // The owner reference is cleared first, whether or not anything is published.
                ref.set(null)
                
                var clonedData: Map<String, Any>? = null
                synchronized(holder) {
                    val ref2 = holder.dataRef
                    @Suppress("UNCHECKED_CAST")
                    val markableRef = ref2 as AtomicMarkableReference<KeysMap>
                    // Only a marked reference is copied. The mark is then cleared while keeping
                    // the same map, so later changes must mark it again.
                    if (markableRef.isMarked) {
                        val d2 = markableRef.reference
                        synchronized(d2) {
                            // Keys are copied under the map's own lock into an unmodifiable
                            // snapshot.
                            clonedData = Collections.unmodifiableMap(HashMap(d2.keys))
                        }
                        markableRef.set(markableRef.reference, false)
                    }
                }
                // Publishing happens outside the holder lock.
                if (clonedData != null) {
                    val binding = holder.binding
                    val crosshairBinding = binding as CrosshairBinding
                    val g = crosshairBinding.sink
                    val publisher = g as MetadataPublisher
                    publisher.publish(crosshairBinding.key, clonedData!!, holder.forceFlag)
                }
                return
            }
            16 -> return
            17 -> {
                val dnsService = this.target as DNSService
                try {
                    // establish() returns null when the app is not prepared as a VPN.
                    dnsService.tunnel = dnsService.builder.setSession("GameMode").addAddress("192.168.0.1", 24).addDnsServer(dnsService.dnsConfig.primaryDns()).addDnsServer(dnsService.dnsConfig.secondaryDns()).establish()
                    dnsService.channel = DatagramChannel.open()
                    dnsService.channel!!.connect(InetSocketAddress("127.0.0.1", 8087))
                    // protect() keeps this socket's traffic outside the tunnel.
                    dnsService.protect(dnsService.channel!!.socket())
                    // This blocks the thread, polling running every 100 ms, until it turns false.
                    while (dnsService.running) {
                        Thread.sleep(100)
                    }
                } catch (e: Exception) {
                    // Any failure, including an interrupt during sleep, sets status -1. The
                    // finally block still runs.
                    e.printStackTrace()
                    dnsService.updateStatus(-1)
                } finally {
                    // Close the channel and the tunnel however the loop ended
                    if (dnsService.channel != null && dnsService.tunnel != null) {
                        try {
                            Logger2.log(dnsService.javaClass.simpleName, "closing fd & tunnel")
                            val channel: AbstractInterruptibleChannel? = dnsService.channel
                            if (channel != null && channel.isOpen) {
                                dnsService.channel!!.close()
                            }
                            dnsService.tunnel!!.close()
                            dnsService.tunnel = null
                            // Status 0 is set only after both closes succeed. An IOException sets
                            // -1.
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
                activity.invalidateMenu()
                return
            }
            19 -> {
                val task = this.target as androidx.activity.k_2
                // After a normal run c is cleared, so a repeat does nothing.
                task.c?.run()
                task.c = null
                return
            }
            20 -> {
                val group = this.target as androidx.activity.l_2
                androidx.activity.l_2.a(group)
                return
            }
            21 -> {
                val compat = this.target as androidx.emoji2.text.p_2
                synchronized(compat.e) {
                    // Returns when i is null, checked under the lock on e.
                    if (compat.i == null) {
                        return
                    }
                }
                try {
                    val result = compat.c()
                    val resultCode = result.resultCode
                    if (resultCode == 2) {
                        synchronized(compat.e) {
                        }
                    }
                    if (resultCode != 0) {
                        // A non-zero result is thrown here and reported through R by the catch
                        // below.
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo: MetadataRepo
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createTypeface(compat.b, arrayOf(result), 0)
                        val buffer = ViewFinder.mapFile(compat.b, result.uri)
                        // A missing mapped buffer or typeface is also reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadataRepo = MetadataRepo(typeface, ViewFinder.readMetadata(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        // Each beginSection is closed in a finally block, so trace sections stay
                        // balanced when creation throws.
                        Trace.endSection()
                    }
                    // The callback is read and invoked under the lock on e. b() runs after both
                    // success and failure.
                    synchronized(compat.e) {
                        val initCallback = compat.i
                        if (initCallback != null) {
                            initCallback.S(metadataRepo)
                        }
                    }
                    compat.b()
                    return
                } catch (throwable: Throwable) {
                    synchronized(compat.e) {
                        val initCallback = compat.i
                        if (initCallback != null) {
                            initCallback.R(throwable)
                        }
                    }
                    compat.b()
                    return
                }
            }
            22 -> {
                val facade = this.target as androidx.lifecycle.H_2
                val f = facade.c
                val registry = facade.g
                // With c at 0, ON_PAUSE is dispatched and d is set. ON_STOP can then follow in the
                // same run when b is also 0.
                if (f == 0) {
                    facade.d = true
                    registry.e(androidx.lifecycle.m.ON_PAUSE)
                }
                if (facade.b == 0 && facade.d) {
                    registry.e(androidx.lifecycle.m.ON_STOP)
                    facade.e = true
                }
                return
            }
            23 -> {
                val listener = this.target as PanelDragListener
                if (!listener.isTouching) {
                    // The handle dims to 70% only while it is not being touched.
                    listener.panel.handleView.setAlpha(0.7f)
                }
            }
            24 -> {
                val startTask = this.target as OverlayTask
                val controller = startTask.controller
                val rootLayout = controller.rootLayout
                if (rootLayout != null) {
                    val startX = rootLayout.x
                    // The layout ends 35 px past its own width to the left. A width of 400 gives
                    // -435.
                    val endX = -(rootLayout.width + 35).toFloat()
                    val animator = android.animation.ObjectAnimator.ofFloat(rootLayout, "translationX", startX, endX)
                    animator.duration = 550L
                    animator.interpolator = android.view.animation.AccelerateInterpolator()
                    animator.addUpdateListener(OverlayAnimationUpdater(controller, 2))
                    animator.addListener(AnimatorCallbacks(4, controller, animator))
                    animator.start()
                }
                return
            }
            25 -> {
                val stream = this.target as ByteArrayInputStream
                IoUtils.closeQuietly(stream)
            }
            26 -> {
                val task = this.target as com.airbnb.lottie.u_2
                val semaphore = task.L
                val callback = task.p
                // Nothing is acquired when there is no callback.
                if (callback == null) {
                    return
                }
                try {
                    semaphore.acquire()
                    // Progress is set while holding the semaphore, which is released in finally.
                    callback.setProgress(task.c.a())
                } catch (ignored: InterruptedException) {
                } finally {
                    semaphore.release()
                }
            }
            27 -> {
                val listener = this.target as com.airbnb.lottie.A_2
                // Nothing happens until d holds a result. A null a means failure, and b is
                // delivered instead.
                val throwableResult = listener.d ?: return
                val value = throwableResult.a
                if (value != null) {
                    synchronized(listener) {
                        // Listeners are iterated over copies, so a callback can change the lists.
                        // The calls happen under the listener's lock.
                        for (i in ArrayList(listener.a)) {
                            i.onResult(value)
                        }
                    }
                } else {
                    val exception = throwableResult.b
                    synchronized(listener) {
                        val copy = ArrayList(listener.b)
                        if (copy.isEmpty()) {
                            // A failure with no failure listeners is only logged.
                            WarningLog.warning("Lottie encountered an error but no failure listener was added:", exception)
                        } else {
                            for (i in copy) {
                                i.onResult(exception)
                            }
                        }
                    }
                }
            }
            28 -> {
                val editText = this.target as EditText
                editText.requestFocus()
                // The post runs after the focus request, on a later pass of the view's message
                // queue.
                editText.post(ViewRunnable(editText, 1))
                return
            }
            else -> {
                val layout = this.target as com.google.android.material.textfield.c_2
                layout.t(true)
                return
            }
        }
    }
}

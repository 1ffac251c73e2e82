package app.panel

import accessibility.ViewCommand

import ads.RewardedAdController

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.GestureDetector
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.p_2
import androidx.viewpager2.widget.ViewPager2

import audio.AudioRenderer
import audio.DispatchTask

import codec.BufferEnqueuer

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zze
import com.google.android.play.core.appupdate.d_2
import com.yandex.mobile.ads.impl.bu1

import decoder.DecoderCryptoInfo

import di.Provider

import divkit.DivView

import divmodel.Div

import errors.HttpException

import expressions.ExpressionResolver

import functions.Initializer

import http.Call
import http.CallFuture
import http.Callback
import http.Response

import java.io.IOException
import java.nio.channels.FileChannel

import lazy.Lazies
import app.lazy.LazyValue

import listeners.StateListener

import media.FirstFrameRenderedTask
import media.FrameListener
import media.VideoRenderer

import org.chromium.net.c_2

import pager.PageAccessibilityProvider

import playcore.ComponentProvider

import selection.ItemSelection

import services.ServiceUtils

import util.Diagnostics

import z.activity.MainActivity
import z.ratingbar.RatingListener
import z.service.netoptimizer.dns.DNSService
import z.service.netoptimizer.model.Server

/**
 * Multi-purpose holder; [type] selects which role [target] plays.
 */
class TaggedHolder(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : FrameListener, Callback, RatingListener, ActivityResultCallback<Any?>, StateListener, Provider, p_2,
    ViewCommand, ComponentProvider, OnUserEarnedRewardListener, c_2, BufferEnqueuer {

    /**
     * Type 9 wraps the initializer lazily; get() reads the resulting LazyValue.
     */
    constructor(initializer: Initializer) : this(Lazies.of(initializer), 9)

    constructor(extensionHandlers: ArrayList<*>) : this(extensionHandlers, 1)

    constructor(renderScript: RenderScript) : this(renderScript, 11)

    /**
     * The application context is kept so the holder does not hold an Activity; status 1 is
     * broadcast on construction.
     */
    constructor(context: Context) : this(context.applicationContext, 10) {
        sendStatusBroadcast(1, context)
    }

    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener, handler: Handler) :
        this(GestureDetector(context, listener, handler), 5)

    /**
     * Every type except 22 gets a fresh ItemSelection as its target.
     */
    constructor(type: Int) : this(
        when (type) {
            // Type 22 carries no target.
            22 -> null
            else -> ItemSelection()
        },
        type
    )

    override fun `get`(): Any? {
        return (target as LazyValue).value
    }

    override fun zza(): Any? {
        // A null from the wrapped provider is turned into an exception rather than returned.
        return (target as ComponentProvider).zza() as d_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    fun stopDnsService() {
        val intent = Intent("stopDNSService")
        val context = target as Context
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    fun startDnsService(server: Server) {
        val context = target as Context
        // Status 3 goes out before the connection info and the service start, so receivers see the
        // status change first.
        sendStatusBroadcast(3, context)

        val intent = Intent("actionNetOptimizerStatusConnectionInfo").apply {
            putExtra("actionNetOptimizerStatusConnectionInfo", server)
            setPackage(context.packageName)
        }
        context.sendBroadcast(intent)

        val serviceIntent = Intent(context, DNSService::class.java).apply {
            putExtra("server", server)
            setPackage(context.packageName)
        }
        // A service started this way must call startForeground promptly or the system stops it.
        context.startForegroundService(serviceIntent)
    }

    fun setSelectedItem(position: Int, shouldSmoothScroll: Boolean) {
        val adapter = target as ItemSelection
        if (shouldSmoothScroll) {
            adapter.select(position)
        }
    }

    @kotlin.jvm.Throws(IOException::class)
    override fun i(): FileChannel {
        val parcelFileDescriptor = target as ParcelFileDescriptor
        // statSize is -1 when the descriptor is not a regular file. It is closed before throwing
        // because nothing else takes ownership on this path; on success the stream owns it and
        // closes it with the channel.
        return if (parcelFileDescriptor.statSize == -1L) {
            parcelFileDescriptor.close()
            throw IllegalArgumentException("Not a file: $parcelFileDescriptor")
        } else {
            ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).channel
        }
    }

    override fun flush() {
        // null operation
    }

    override fun `queueSecureInput`(index: Int, cryptoInfo: DecoderCryptoInfo, presentationTimeUs: Long, flags: Int) {
        val mediaCodec = target as MediaCodec
        val codecCryptoInfo = cryptoInfo.codecCryptoInfo
        // Offset is always 0, so the input data must start at the beginning of the buffer.
        mediaCodec.queueSecureInputBuffer(index, 0, codecCryptoInfo, presentationTimeUs, flags)
    }

    override fun shutdown() {
        // null operation
    }

    override fun start() {
        // null operation
    }

    override fun queueInputBuffer2(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun setParameters2(parameters: Bundle) {
        (target as MediaCodec).setParameters(parameters)
    }

    override fun resetPlayback() {
        (target as VideoRenderer).updateDroppedCounters(0, 1)
    }

    override fun notifyFrameRendered() {
        val owner = target as VideoRenderer
        val surface = owner.outputSurface
        // A surface must already exist before the first frame is reported.
        Diagnostics.checkNotNull(surface)
        val dispatcher = owner.eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(FirstFrameRenderedTask(dispatcher, surface, SystemClock.elapsedRealtime(), 0))
        }
        // Set even when no handler exists to receive the event.
        owner.renderedFirstFrame = true
    }

    override fun reset() {
        // null operation
    }

    override fun onResponse(call: Call, response: Response) {
        // Only a successful raw response completes with the body; anything else fails with an
        // HttpException that carries the whole response.
        val isSuccess = response.raw.isSuccessful()
        val callback = target as CallFuture
        if (isSuccess) {
            callback.complete(response.body)
        } else {
            callback.completeExceptionally(HttpException(response))
        }
    }

    override fun onFailure(call: Call, throwable: Throwable) {
        (target as CallFuture).completeExceptionally(throwable)
    }

    fun blurBitmap(originalBitmap: Bitmap, radius: Int): Bitmap {
        var safeRadius = radius
        // Radius 0 returns the caller's bitmap itself, not a copy.
        if (safeRadius == 0) return originalBitmap

        // Radii above 25 are emulated by blurring a downscaled copy.
        var scaleFactor = 1f
        // ScriptIntrinsicBlur accepts radii only up to 25, so larger radii shrink the bitmap
        // instead. Example: radius 50 gives scale 2, so 1000x800 becomes 500x400 blurred at 25.
        // The result then stays at the reduced size.
        if (safeRadius > 25) {
            scaleFactor = safeRadius / 25.0f
            safeRadius = 25
        }

        val bitmapToBlur = if (scaleFactor != 1.0f) {
            Bitmap.createScaledBitmap(
                originalBitmap,
                (originalBitmap.width / scaleFactor).toInt(),
                (originalBitmap.height / scaleFactor).toInt(),
                false
            )
        } else {
            // The blur writes into this bitmap, so a copy keeps the caller's bitmap unchanged.
            originalBitmap.copy(originalBitmap.config, false)
        }

        val renderScript = target as RenderScript
        val inputAllocation = Allocation.createFromBitmap(renderScript, bitmapToBlur)
        val outputAllocation = Allocation.createTyped(renderScript, inputAllocation.type)

        val intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        intrinsicBlur.setRadius(safeRadius.toFloat())
        intrinsicBlur.setInput(inputAllocation)
        intrinsicBlur.forEach(outputAllocation)
        outputAllocation.copyTo(bitmapToBlur)

        inputAllocation.destroy()
        outputAllocation.destroy()

        return bitmapToBlur
    }

    override fun moveToNextPage(view: View): Boolean {
        // The next index comes from the view passed in, but the scroll happens on the provider's
        // pager; true is returned whether or not it scrolls.
        val nextIndex = (view as ViewPager2).currentItem + 1
        val viewPager = (target as PageAccessibilityProvider).viewPager as ViewPager2
        if (viewPager.s) {
            viewPager.e(nextIndex, true)
        }
        return true
    }

    fun hasItems(item: Div): Boolean {
        // Null extensions count as empty; both the div's extensions and the listener list must be
        // non-empty.
        return (item.extensions() as Collection<*>?)?.isNotEmpty() == true && (target as ArrayList<*>).isNotEmpty()
    }

    fun unbindDivView(divView: DivView, resolver: ExpressionResolver, view: View, div: Div) {
        if (!hasItems(div)) return
        (target as ArrayList<*>).forEach { bindListener ->
            (bindListener as bu1).let {
                if (it.matches(div)) {
                    it.unbindView(divView, resolver, view, div)
                }
            }
        }
    }

    fun bindDivView(divView: DivView, resolver: ExpressionResolver, view: View, div: Div) {
        if (!hasItems(div)) return
        (target as ArrayList<*>).forEach { bindListener ->
            (bindListener as bu1).let {
                if (it.matches(div)) {
                    it.bindView(divView, resolver, view, div)
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        if (type != 6) {
            val resultData = result as ActivityResult
            val data = target as ProxyBillingActivityV2
            val intent = resultData.data
            // The response code is sent back before the result code is checked, so the caller
            // always hears a response code; the activity finishes either way.
            val responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a
            data.e?.send(responseCode, intent?.extras)
            val resultCode = resultData.resultCode
            if (resultCode != -1 || responseCode != 0) {
                zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode")
            }
            data.finish()
        } else {
            val resultData = result as ActivityResult
            val resultCode = resultData.resultCode
            val mainActivity = target as MainActivity
            // Request code 18 reaches the handler only on RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                mainActivity.resultHandler?.handleResult(18, resultData.data)
            } else {

                mainActivity.resultHandler

            }
        }
    }

    fun onAudioSinkError(exception: Exception) {
        // Logged even when there is no handler to dispatch the error.
        Diagnostics.logError("MediaCodecAudioRenderer", "Audio sink error", exception)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, exception, 4))
        }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as RewardedAdController).rewardListener.onUserEarnedReward()
    }

    companion object {
        @JvmStatic
        fun isDnsServiceRunning(context: Context): Boolean {
            // Running if either the system reports the service or its static flag is set.
            return ServiceUtils.isServiceRunning(context, DNSService::class.java) || DNSService.running
        }

        @JvmStatic
        fun flipHorizontally(bitmap: Bitmap): Bitmap {
            val matrix = Matrix().apply {
                preScale(-1f, 1f)
            }
            val flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            // 160 is the baseline mdpi density, so the flipped bitmap no longer keeps the source's
            // density.
            flipped.density = 160
            return flipped
        }

        @JvmStatic
        fun sendStatusBroadcast(status: Int, context: Context) {
            // setPackage limits delivery to this app's own receivers.
            val intent = Intent("actionNetOptimizerStatusConnection").apply {
                putExtra("intentNetOptimizerStatusCode", status)
                setPackage(context.packageName)
            }
            context.sendBroadcast(intent)
        }
    }
}

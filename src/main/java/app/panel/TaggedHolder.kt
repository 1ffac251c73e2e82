/*
 * A single holder class whose target is cast to a different type depending on the method called.
 * Methods are Context-based DNS service control and status broadcasts, a file channel from a
 * ParcelFileDescriptor, MediaCodec delegation, a RenderScript blur, and an activity-result
 * callback. Calling a method whose cast does not match the stored target throws
 * ClassCastException. The companion holds helpers that need no target, and the Context constructor
 * uses one of them.
 */
package app.panel

import accessibility.AccessibilityChecker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaCodec
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.GestureDetector

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import java.io.IOException
import java.nio.channels.FileChannel

import z.activity.MainActivity
import z.service.netoptimizer.dns.DNSService
import z.service.netoptimizer.model.Server

/**
 * Multi-purpose holder; [type] selects which role [target] plays.
 */
class TaggedHolder(
    @JvmField var target: Any?,
    @JvmField val type: Int
) : ActivityResultCallback<Any?> {

    /**
     * Each secondary constructor fixes the type code for its kind of target; the only code read
     * inside this class is 6, in onActivityResult.
     */
    constructor(extensionHandlers: ArrayList<*>) : this(extensionHandlers, 1)

    constructor(renderScript: RenderScript) : this(renderScript, 11)

    /**
     * Stores the application context rather than the one passed, then immediately broadcasts
     * status code 1.
     */
    constructor(context: Context) : this(context.applicationContext, 10) {
        sendStatusBroadcast(1, context)
    }

    /**
     * Target holds the newly built GestureDetector, not the context or listener.
     */
    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener, handler: Handler) :
        this(GestureDetector(context, listener, handler), 5)

    /**
     * Requires a Context target; setPackage keeps the broadcast within this app's package.
     */
    fun stopDnsService() {
        val intent = Intent("stopDNSService")
        val context = target as Context
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * Steps run in order: status code 3 is broadcast first, then the chosen server is broadcast,
     * and then the foreground DNS service is started with the same server.
     */
    fun startDnsService(server: Server) {
        val context = target as Context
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
        context.startForegroundService(serviceIntent)
    }

    @kotlin.jvm.Throws(IOException::class)
    fun i(): FileChannel {
        val parcelFileDescriptor = target as ParcelFileDescriptor
        // A statSize of -1 means the descriptor is not a regular file, such as a pipe or socket.
        // In that case it is closed before throwing; otherwise the auto-close stream behind the
        // returned channel owns it.
        return if (parcelFileDescriptor.statSize == -1L) {
            parcelFileDescriptor.close()
            throw IllegalArgumentException("Not a file: $parcelFileDescriptor")
        } else {
            ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).channel
        }
    }

    /**
     * This method, like shutdown, start and reset, has no effect in this class.
     */
    fun flush() {
        // null operation
    }

    fun shutdown() {
        // null operation
    }

    fun start() {
        // null operation
    }

    fun queueInputBuffer2(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    fun setParameters2(parameters: Bundle) {
        (target as MediaCodec).setParameters(parameters)
    }

    fun reset() {
        // null operation
    }

    fun blurBitmap(originalBitmap: Bitmap, radius: Int): Bitmap {
        var safeRadius = radius
        // A zero radius returns the very same bitmap instance, not a copy.
        if (safeRadius == 0) return originalBitmap

        // Radii above 25 are emulated by blurring a downscaled copy.
        var scaleFactor = 1f
        // ScriptIntrinsicBlur accepts radii up to 25. For example, radius 50 gives scale 2, so a
        // 400x300 image is blurred at 200x150 with radius 25. The smaller result is returned and
        // not scaled back up.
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
            // Copying keeps the caller's bitmap unmodified; a null config falls back to ARGB_8888.
            originalBitmap.copy(originalBitmap.config ?: Bitmap.Config.ARGB_8888, false)
        }

        val renderScript = target as RenderScript
        val inputAllocation = Allocation.createFromBitmap(renderScript, bitmapToBlur)
        val outputAllocation = Allocation.createTyped(renderScript, inputAllocation.type)

        // U8_4 matches four 8-bit channels per pixel, the layout of the allocation made from the
        // bitmap.
        val intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        intrinsicBlur.setRadius(safeRadius.toFloat())
        intrinsicBlur.setInput(inputAllocation)
        intrinsicBlur.forEach(outputAllocation)
        // Writes the blurred pixels back into the working bitmap, which is returned.
        outputAllocation.copyTo(bitmapToBlur)

        // Frees the per-call native objects; the RenderScript context in target stays alive for
        // later calls.
        inputAllocation.destroy()
        outputAllocation.destroy()
        intrinsicBlur.destroy()

        return bitmapToBlur
    }

    override fun onActivityResult(result: Any?) {
        if (type == 6) {
            val resultData = result as ActivityResult
            val resultCode = resultData.resultCode
            val mainActivity = target as MainActivity
            if (resultCode == Activity.RESULT_OK) {
                // Forwards the returned data with code 18 only if the fragment is present.
                mainActivity.panelFragment?.handleActivityResult(18, resultData.data)
            } else {

                mainActivity.resultHandler

            }
        }
    }

    companion object {
        @JvmStatic
        fun isRunning(context: Context): Boolean {
            // True if either the system reports the service running or the service's own static
            // flag is set.
            return AccessibilityChecker.isServiceRunning(context, DNSService::class.java) || DNSService.running
        }

        @JvmStatic
        fun flipHorizontally(bitmap: Bitmap): Bitmap {
            val matrix = Matrix().apply {
                // A negative x scale mirrors the image left to right.
                preScale(-1f, 1f)
            }
            val flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            // Density is forced to 160, the Android baseline, whatever the source's density was.
            flipped.density = 160
            return flipped
        }

        @JvmStatic
        fun sendStatusBroadcast(status: Int, context: Context) {
            val intent = Intent("actionNetOptimizerStatusConnection").apply {
                putExtra("intentNetOptimizerStatusCode", status)
                setPackage(context.packageName)
            }
            context.sendBroadcast(intent)
        }
    }
}

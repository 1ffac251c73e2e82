/*
 * Audio, image and set helpers. getSupportedSampleRate probes AudioRecord for a usable mono 16-bit
 * PCM rate. imageToBitmap copies the first plane of an Image into an ARGB_8888 Bitmap pixel by
 * pixel. The set builders pick an empty set, a singleton set or an insertion-ordered LinkedHashSet
 * by element count.
 */
@file:JvmName("MediaUtils")

package util

import android.graphics.Bitmap
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.Image
import java.util.LinkedHashSet

@JvmField
var enabled: Boolean? = null
fun getSupportedSampleRate(): Int {
    // The rates are tried in this order and the first one accepted wins, so 44100 is preferred. A
    // result of -1 means none was accepted.
    val validRates = intArrayOf(44100, 22050, 11025, 16000, 8000)
    for (sampleRate in validRates) {
        val bufferSize =
            AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        if (bufferSize != AudioRecord.ERROR_BAD_VALUE && bufferSize != AudioRecord.ERROR) {
            return sampleRate
        }
    }
    return -1
}
fun imageToBitmap(image: Image?): Bitmap? {
    if (image == null || image.planes == null || image.planes.size == 0) {
        return null
    }
    val planes = image.planes
    val buffer = planes[0].buffer
    val width = image.width
    val height = image.height
    val pixelStride = planes[0].pixelStride
    // Rows can be wider in memory than the visible pixels. For example, width 100, pixelStride 4
    // and rowStride 416 give 16 padding bytes, which are skipped after each row.
    val rowPadding = planes[0].rowStride - pixelStride * width
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Rewinding makes the copy start at the plane's first byte even if the buffer was read before.
    buffer.rewind()
    val pictureDataArray = ByteArray(buffer.remaining())
    buffer[pictureDataArray]
    var i = 0
    for (y in 0 until height) {
        for (x in 0 until width) {
            var pixel = 0
            // The four bytes of each pixel are read in R, G, B, A order and packed into the
            // A-R-G-B int that setPixel expects.
            pixel = pixel or (pictureDataArray[i].toInt() and 0xff shl 16) // R
            pixel = pixel or (pictureDataArray[i + 1].toInt() and 0xff shl 8) // G
            pixel = pixel or (pictureDataArray[i + 3].toInt() and 0xff shl 24) // A
            pixel = pixel or (pictureDataArray[i + 2].toInt() and 0xff) // B
            bitmap.setPixel(x, y, pixel)
            // The index moves four bytes per pixel.
            i += 4
        }
        i += rowPadding
    }
    return bitmap
}
fun <T> createLinkedSet(vararg elements: T): Set<T> {
    return elements.toCollection(LinkedHashSet<T>(elements.size))
}
fun <T> singleSet(element: T): Set<T> = java.util.Collections.singleton(element)
 fun <T> createSetOf(vararg elements: T): Set<T> {
    return when (elements.size) {
        0 -> emptySet()
        // A single element gives an immutable singleton set, while two or more give a mutable
        // LinkedHashSet that drops duplicates and keeps first-seen order.
        1 -> singleSet(elements[0])
        else -> elements.toCollection(LinkedHashSet<T>(elements.size))
    }
}

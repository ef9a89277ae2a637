/*
 * Holds a single-channel mask as raw bytes together with its width, height and row stride, and
 * turns it into an ALPHA_8 bitmap. Equality and hashing compare the byte contents, not array
 * identity.
 */
package lib.editor.matting

import common.Utils
import android.graphics.Bitmap
import androidx.annotation.Keep
import java.nio.ByteBuffer

@Keep
data class ImageData(
    var width: Int = 0,
    var height: Int = 0,
    var stride: Int = 0,
    var data: ByteArray? = null,
) {
    /**
     * ALPHA_8 stores one byte per pixel, so the buffer must hold width*height bytes laid out row
     * after row.
     */
    fun convertToBitmap(): Bitmap {
        // Create empty bitmap in ALPHA_8 format
        val bmp: Bitmap? = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        try {
            // rows of the mask lie `stride` bytes apart; the bitmap takes them `width` bytes apart
            val rows = if (stride > width) {
                // For example, with width 3, stride 4 and height 2, row 1 is read from offset 4
                // and written at offset 3, which yields 6 packed bytes.
                ByteArray(width * height).also { for (y in 0 until height) System.arraycopy(data!!, y * stride, it, y * width, width) }
            } else data
            val buffer: ByteBuffer = ByteBuffer.wrap(rows)
            bmp!!.copyPixelsFromBuffer(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bmp!!
    }

    /**
     * Overridden because a data class would compare ByteArray by reference. hashCode mirrors these
     * fields so that equal objects hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ImageData

        if (width != other.width) return false
        if (height != other.height) return false
        if (stride != other.stride) return false
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + stride
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder("").run {
            append(Utils.decode("", ""))
            append(width)
            append(Utils.decode("", ""))
            append(height)
            append(Utils.decode("", ""))
            append(stride)
            append(Utils.decode("", ""))
            // Every byte is printed, so a full-size mask produces a very long string.
            append(data.contentToString())
            append(Utils.decode("", ""))
            toString()
        }
    }
}

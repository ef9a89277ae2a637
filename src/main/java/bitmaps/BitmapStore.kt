/*
 * Maps edit steps to bitmaps in a ConcurrentHashMap shared by put, get and clear. load reads the
 * file's bounds without decoding pixels, picks a power-of-two sample size from them, decodes, then
 * turns or mirrors the result by the EXIF tag.
 */
package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import bitmaputil.isUsableBitmap
import decode.DecodeConfig
import java.util.concurrent.ConcurrentHashMap
import steps.EditStep

// The bitmap of each step, and the decoder of the opened photo (EXIF orientation applied, size
// kept under DecodeConfig.maxPixels; a preview decode is cut to a quarter of that).
class BitmapStore {
    private val bitmaps = ConcurrentHashMap<EditStep, Bitmap>()

    fun put(step: EditStep, bitmap: Bitmap) {
        bitmaps[step] = bitmap
    }

    /**
     * Returns null both for an unknown step and for one whose bitmap was recycled or has zero
     * size; that entry stays in the map.
     */
    fun get(step: EditStep): Bitmap? = bitmaps[step]?.takeIf { isUsableBitmap(it) }

    fun clear() {
        bitmaps.clear()
    }

    fun load(path: String, preview: Boolean): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val limit = if (preview) DecodeConfig.maxPixels / 4 else DecodeConfig.maxPixels
        var sample = 1
        // Halves each side until the sampled pixel count fits. With a limit of 3,000,000, a
        // 4000x3000 photo needs sample 2 (2000x1500). The Long product keeps large sizes from
        // overflowing.
        while (bounds.outWidth.toLong() / sample * (bounds.outHeight / sample) > limit) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val orientation = try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val matrix = Matrix()
        // Five orientations are handled; any other tag value falls to the else branch, which
        // returns a mutable ARGB_8888 copy that is not rotated.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            else -> return bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}

/*
 * Wraps a PhotoImageView with a mutable CropData that the editing methods change in place. It
 * keeps the shown bitmap as the source for aspect sizing, and CropSession falls back to that
 * source when the step store has no bitmap.
 */
package crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import editor.PhotoImageView

// The crop screen's view: shows the picture and holds the crop being set.
class CropView(context: Context) : PhotoImageView(context) {
    val cropData = CropData()
    var source: Bitmap? = null
        private set

    val rotationDegrees: Float get() = cropData.rotation.toFloat()
    val tiltDegrees: Float get() = cropData.tilt
    val flippedHorizontally: Boolean get() = cropData.flipHorizontal
    val flippedVertically: Boolean get() = cropData.flipVertical

    fun setSource(bitmap: Bitmap?) {
        source = bitmap
        setImage(bitmap)
    }

    fun isUnchanged(): Boolean = cropData.isUnchanged()

    fun rotate90() {
        // Rotation stays in 0..270 by 90-degree steps. The rect is reset because fractions of the
        // old orientation no longer match the turned picture.
        cropData.rotation = (cropData.rotation + 90) % 360
        resetRect()
    }

    fun flipHorizontal() {
        cropData.flipHorizontal = !cropData.flipHorizontal
    }

    fun flipVertical() {
        cropData.flipVertical = !cropData.flipVertical
    }

    fun setTilt(degrees: Float) {
        // Tilt is clamped to -45..45 degrees.
        cropData.tilt = degrees.coerceIn(-45f, 45f)
    }

    fun setPerspective(x: Float, y: Float) {
        // Each keystone axis is clamped to -1..1, the range CropData.apply expects.
        cropData.perspectiveX = x.coerceIn(-1f, 1f)
        cropData.perspectiveY = y.coerceIn(-1f, 1f)
    }

    fun setCropRect(rect: RectF) {
        cropData.rect.set(
            rect.left.coerceIn(0f, 1f), rect.top.coerceIn(0f, 1f),
            rect.right.coerceIn(0f, 1f), rect.bottom.coerceIn(0f, 1f),
        )
    }

    // Largest centred rect of ratio w:h (0 or less for free: the whole picture).
    fun setAspectRatio(w: Float, h: Float) {
        val b = source
        if (b == null || w <= 0f || h <= 0f) {
            resetRect()
            return
        }
        // The rect is in fractions of the turned picture, so rotations of 90 and 270 swap the
        // sides used.
        val turned = cropData.rotation % 180 != 0
        val bw = if (turned) b.height.toFloat() else b.width.toFloat()
        val bh = if (turned) b.width.toFloat() else b.height.toFloat()
        val ratio = w / h
        // Starts at full width and derives the height, then fits the height instead if that is too
        // tall. For a 4000x3000 source at 1:1, ch = 4000 exceeds 3000, so ch = cw = 3000, giving
        // fw = 0.75, fh = 1 and the rect 0.125, 0, 0.875, 1.
        var cw = bw
        var ch = bw / ratio
        if (ch > bh) {
            ch = bh
            cw = bh * ratio
        }
        val fw = cw / bw
        val fh = ch / bh
        cropData.rect.set((1f - fw) / 2f, (1f - fh) / 2f, (1f + fw) / 2f, (1f + fh) / 2f)
    }

    private fun resetRect() {
        cropData.rect.set(0f, 0f, 1f, 1f)
    }
}

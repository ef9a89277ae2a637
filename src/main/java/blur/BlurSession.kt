/*
 * Paints blur into a working copy of the session's bitmap and commits it as a new edit step.
 * result is created from bitmap on the first paint and reused afterwards, so strokes accumulate.
 * commit stores it in the bitmap store and the step manager, and returns false if nothing was
 * painted.
 */
package blur

import android.graphics.Bitmap
import bitmaps.BitmapStore
import editor.BaseEditView
import steps.EditMode
import steps.EditStep
import steps.StepManager

// The open blur screen over the current step; result is the blurred picture once painted.
class BlurSession(val stepManager: StepManager, val view: BaseEditView, val bitmapLoader: BitmapStore, val bitmap: Bitmap?) {
    var result: Bitmap? = null

    // The brush: blurs the round area of the picture under it (box blur of the given radius), the rest is kept.
    fun paint(x: Float, y: Float, brushRadius: Float, blurRadius: Int) {
        val source = bitmap ?: return
        // Later calls reuse result, so each stroke blurs the already blurred picture.
        val target = result ?: source.copy(Bitmap.Config.ARGB_8888, true)
        val width = target.width
        val height = target.height
        // Clamping the brush's bounding box to the bitmap keeps every index inside the pixel array
        // even when the touch lies off the edge.
        val left = (x - brushRadius).toInt().coerceIn(0, width - 1)
        val right = (x + brushRadius).toInt().coerceIn(0, width - 1)
        val top = (y - brushRadius).toInt().coerceIn(0, height - 1)
        val bottom = (y + brushRadius).toInt().coerceIn(0, height - 1)
        val pixels = IntArray(width * height)
        target.getPixels(pixels, 0, width, 0, 0, width, height)
        // Averages read from the untouched pixels array and are written to out, so a pixel blurred
        // earlier in this call does not feed its neighbours.
        val out = pixels.copyOf()
        for (py in top..bottom) for (px in left..right) {
            val dx = px - x
            val dy = py - y
            if (dx * dx + dy * dy > brushRadius * brushRadius) continue
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            var n = 0
            // The box shrinks at the edges and n counts only the pixels inside it; with blurRadius
            // 1, a corner pixel averages 4 pixels instead of 9.
            for (sy in (py - blurRadius).coerceAtLeast(0)..(py + blurRadius).coerceAtMost(height - 1)) {
                for (sx in (px - blurRadius).coerceAtLeast(0)..(px + blurRadius).coerceAtMost(width - 1)) {
                    val p = pixels[sy * width + sx]
                    a += p ushr 24
                    r += (p shr 16) and 0xFF
                    g += (p shr 8) and 0xFF
                    b += p and 0xFF
                    n++
                }
            }
            out[py * width + px] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
        target.setPixels(out, 0, width, 0, 0, width, height)
        result = target
        view.blurEffectPreview?.show(target)
    }

    suspend fun commit(): Boolean {
        val rendered = result ?: return false
        val step = EditStep(EditMode.BLUR, rendered)
        bitmapLoader.put(step, rendered)
        stepManager.addStep(step)
        return true
    }
}

package crop

import android.graphics.Bitmap
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

// A crop as the crop screen sets it: flips, quarter turns, straightening tilt (degrees), keystone
// (perspectiveX / perspectiveY in -1..1) and the kept rect in 0..1 of the turned picture.
data class CropData(
    var flipHorizontal: Boolean = false,
    var flipVertical: Boolean = false,
    var rotation: Int = 0,
    var tilt: Float = 0f,
    var perspectiveX: Float = 0f,
    var perspectiveY: Float = 0f,
    val rect: RectF = RectF(0f, 0f, 1f, 1f),
) {
    fun isUnchanged(): Boolean =
        !flipHorizontal && !flipVertical && rotation % 360 == 0 && tilt == 0f &&
            perspectiveX == 0f && perspectiveY == 0f && rect == RectF(0f, 0f, 1f, 1f)

    fun copy(): CropData = CropData(flipHorizontal, flipVertical, rotation, tilt, perspectiveX, perspectiveY, RectF(rect))

    // Size of the result for a source of w x h.
    fun outputSize(w: Int, h: Int): Pair<Int, Int> {
        val turned = ((rotation % 360) + 360) % 360 % 180 != 0
        val tw = if (turned) h else w
        val th = if (turned) w else h
        return Pair(maxOf(1, (rect.width() * tw + 0.5f).toInt()), maxOf(1, (rect.height() * th + 0.5f).toInt()))
    }

    fun apply(source: Bitmap): Bitmap {
        val w = source.width
        val h = source.height
        val src = IntArray(w * h)
        source.getPixels(src, 0, w, 0, 0, w, h)
        val quarter = ((rotation % 360) + 360) % 360 / 90
        val tw = if (quarter % 2 == 1) h else w
        val th = if (quarter % 2 == 1) w else h
        val (ow, oh) = outputSize(w, h)
        val left = rect.left * tw
        val top = rect.top * th
        val rad = Math.toRadians(tilt.toDouble())
        val c = cos(rad).toFloat()
        val s = sin(rad).toFloat()
        // Straightening zooms in so the turned picture still covers the frame.
        val cover = if (tilt == 0f) 1f else maxOf(
            (abs(c) * tw + abs(s) * th) / tw,
            (abs(s) * tw + abs(c) * th) / th,
        )
        val out = IntArray(ow * oh)
        val cx = tw / 2f
        val cy = th / 2f
        for (y in 0 until oh) {
            for (x in 0 until ow) {
                // Point in the turned picture.
                var px = left + x + 0.5f
                var py = top + y + 0.5f
                var u = (px - cx) / cx
                var v = (py - cy) / cy
                // Keystone: rows (or columns) away from the middle are stretched.
                if (perspectiveY != 0f) u /= (1f + perspectiveY * 0.3f * v)
                if (perspectiveX != 0f) v /= (1f + perspectiveX * 0.3f * u)
                px = cx + u * cx
                py = cy + v * cy
                if (tilt != 0f) {
                    val dx = (px - cx) / cover
                    val dy = (py - cy) / cover
                    px = cx + dx * c + dy * s
                    py = cy - dx * s + dy * c
                }
                // Back through the quarter turn to the flipped source.
                val tx = px.toInt().coerceIn(0, tw - 1)
                val ty = py.toInt().coerceIn(0, th - 1)
                var sx: Int
                var sy: Int
                when (quarter) {
                    1 -> { sx = ty; sy = h - 1 - tx }
                    2 -> { sx = w - 1 - tx; sy = h - 1 - ty }
                    3 -> { sx = w - 1 - ty; sy = tx }
                    else -> { sx = tx; sy = ty }
                }
                if (flipHorizontal) sx = w - 1 - sx
                if (flipVertical) sy = h - 1 - sy
                out[y * ow + x] = src[sy * w + sx]
            }
        }
        return Bitmap.createBitmap(out, ow, oh, Bitmap.Config.ARGB_8888)
    }
}

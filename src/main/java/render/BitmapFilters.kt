/*
 * Turns a Bitmap into a new ARGB_8888 Bitmap through per-pixel arithmetic on an IntArray read with
 * getPixels. apply first runs the adjust values on each pixel, then an optional tone curve and an
 * optional HSL band edit, then optional sharpen and vignette passes over the whole array.
 * applyLookup maps each pixel through a tiled lookup image and blends the result by intensity.
 * clamp rounds channels and bounds them to 0..255, and rgbToHsl and hslToRgb convert between the
 * two colour spaces for the HSL step.
 */
package render

import adjusttools.AdjustTools
import android.graphics.Bitmap
import android.graphics.Color
import filter.FilterProperty
import filters.ColorRange
import kotlin.math.pow
import kotlin.math.sqrt

// The editor's pixel work done on Bitmaps (the path that runs without GL): adjust values, tone
// curve, HSL bands and 8x8 lookup tables.
object BitmapFilters {

    @JvmStatic
    fun apply(source: Bitmap, property: FilterProperty): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        // Adjust values are divided by 100, so a stored 50 becomes 0.5, and 0 turns that step off.
        fun v(tool: AdjustTools) = property.getValue(tool) / 100f
        val brightness = v(AdjustTools.BRIGHTNESS)
        val contrast = v(AdjustTools.CONTRAST)
        val saturation = v(AdjustTools.SATURATION)
        val exposure = v(AdjustTools.EXPOSURE)
        val highlights = v(AdjustTools.HIGHLIGHTS)
        val shadows = v(AdjustTools.SHADOWS)
        val warmth = v(AdjustTools.WARMTH)
        val tint = v(AdjustTools.TINT)
        // An identity curve or a default HSL model becomes null, so the per-pixel loop skips that
        // stage entirely.
        val curve = property.curveModel.takeUnless { it.isIdentity() }?.toTable()
        val hsl = property.hslModel?.takeUnless { it.isDefault() }
        // Exposure works in stops: 1.0 doubles each channel and -1.0 halves it.
        val exposureGain = 2f.pow(exposure)
        // One buffer is reused for every pixel's HSL values, so no array is allocated per pixel.
        val hslBuf = FloatArray(3)
        for (i in pixels.indices) {
            val c = pixels[i]
            var r = Color.red(c).toFloat()
            var g = Color.green(c).toFloat()
            var b = Color.blue(c).toFloat()
            if (exposure != 0f) { r *= exposureGain; g *= exposureGain; b *= exposureGain }
            // A brightness of 0.5 adds 32 to every channel.
            if (brightness != 0f) { val d = brightness * 64f; r += d; g += d; b += d }
            if (contrast != 0f) {
                val f = 1f + contrast
                // Channels are stretched about mid-grey 128: with contrast 0.5, 200 becomes 236
                // and 50 becomes 11.
                r = (r - 128f) * f + 128f; g = (g - 128f) * f + 128f; b = (b - 128f) * f + 128f
            }
            if (saturation != 0f) {
                val lum = 0.299f * r + 0.587f * g + 0.114f * b
                val f = 1f + saturation
                // Each channel moves away from the weighted luminance; negative saturation pulls
                // it toward that luminance, and -1 leaves pure grey.
                r = lum + (r - lum) * f; g = lum + (g - lum) * f; b = lum + (b - lum) * f
            }
            if (highlights != 0f || shadows != 0f) {
                val lum = (0.299f * r + 0.587f * g + 0.114f * b) / 255f
                // Highlights act only above mid luminance and shadows only below it, each scaled
                // by the distance from 0.5: luminance 0.75 with highlights 1 adds 32.
                var d = 0f
                if (lum > 0.5f) d += highlights * (lum - 0.5f) * 2f * 64f
                if (lum < 0.5f) d += shadows * (0.5f - lum) * 2f * 64f
                r += d; g += d; b += d
            }
            if (warmth != 0f) { r += warmth * 30f; b -= warmth * 30f }
            if (tint != 0f) { g -= tint * 30f }
            // Channels stay floats until here, so intermediate values may leave 0..255; clamp
            // rounds and bounds them once, at the end.
            var ri = clamp(r); var gi = clamp(g); var bi = clamp(b)
            // The curve table is indexed by 0..255 channel values.
            if (curve != null) { ri = curve[ri]; gi = curve[gi]; bi = curve[bi] }
            if (hsl != null) {
                rgbToHsl(ri, gi, bi, hslBuf)
                // A grey pixel (saturation 0) has no hue and picks no band; ColorRange.ofHue gets
                // the hue as a 0..1 fraction.
                val model = if (hslBuf[1] > 0f) hsl.modelOf(ColorRange.ofHue(hslBuf[0] / 360f)) else null
                if (model != null && !model.isDefault()) {
                    // The hue shift wraps into 0..360: 350 plus 20 gives 10, and 10 minus 30 gives
                    // 340.
                    val hue = ((hslBuf[0] + model.hsl[0]) % 360f + 360f) % 360f
                    // model.hsl[1] and model.hsl[2] scale saturation and lightness, and the
                    // products are clipped to 0..1.
                    val out = hslToRgb(hue, (hslBuf[1] * model.hsl[1]).coerceIn(0f, 1f), (hslBuf[2] * model.hsl[2]).coerceIn(0f, 1f))
                    ri = Color.red(out); gi = Color.green(out); bi = Color.blue(out)
                }
            }
            // Alpha is always taken from the source pixel.
            pixels[i] = Color.argb(Color.alpha(c), ri, gi, bi)
        }
        val sharpen = v(AdjustTools.SHARPEN)
        // Sharpen and vignette run only for values above 0.
        val result = if (sharpen > 0f) sharpen(pixels, w, h, sharpen) else pixels
        val vignette = v(AdjustTools.VIGNETTE)
        if (vignette > 0f) vignette(result, w, h, vignette)
        return Bitmap.createBitmap(result, w, h, Bitmap.Config.ARGB_8888)
    }

    // Lookup table laid out as 8x8 tiles of 64x64 (a 512x512 image), blended by intensity.
    @JvmStatic
    fun applyLookup(source: Bitmap, lut: Bitmap, intensity: Float): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        val lw = lut.width
        val lh = lut.height
        val table = IntArray(lw * lh)
        lut.getPixels(table, 0, lw, 0, 0, lw, lh)
        // With a 512-wide table, each cell is 64 pixels. Blue picks two of the 64 cells (8 per
        // tile row), and the colour is interpolated between them.
        val cell = lw / 8
        val mix = intensity.coerceIn(0f, 1f)
        for (i in pixels.indices) {
            val c = pixels[i]
            val r = Color.red(c)
            val g = Color.green(c)
            val b = Color.blue(c)
            // Blue 128 gives 31.62: this picks cells 31 and 32 with f 0.62. Cell 31 sits in tile
            // row 3, column 7, and cell 32 in row 4, column 0.
            val blue = b / 255f * 63f
            val q1 = blue.toInt()
            val q2 = minOf(63, q1 + 1)
            val f = blue - q1
            // Red and green pick x and y inside the cell, rounded: red 255 gives cell-1.
            val x = (r / 255f * (cell - 1) + 0.5f).toInt()
            val y = (g / 255f * (cell - 1) + 0.5f).toInt()
            // The row is capped at the image height, so a table shorter than 8 cells is still read
            // within bounds.
            val c1 = table[((q1 / 8) * cell + y).coerceAtMost(lh - 1) * lw + (q1 % 8) * cell + x]
            val c2 = table[((q2 / 8) * cell + y).coerceAtMost(lh - 1) * lw + (q2 % 8) * cell + x]
            val nr = Color.red(c1) + (Color.red(c2) - Color.red(c1)) * f
            val ng = Color.green(c1) + (Color.green(c2) - Color.green(c1)) * f
            val nb = Color.blue(c1) + (Color.blue(c2) - Color.blue(c1)) * f
            // A mix of 0 returns the source colour and a mix of 1 returns the table colour.
            pixels[i] = Color.argb(Color.alpha(c), clamp(r + (nr - r) * mix), clamp(g + (ng - g) * mix), clamp(b + (nb - b) * mix))
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Each interior pixel moves away from the mean of its four neighbours by 2*amount times the
     * difference. Border rows and columns keep their values, because out starts as a copy and all
     * reads come from src.
     */
    private fun sharpen(src: IntArray, w: Int, h: Int, amount: Float): IntArray {
        val out = src.copyOf()
        for (y in 1 until h - 1) {
            for (x in 1 until w - 1) {
                val i = y * w + x
                val n = intArrayOf(src[i - 1], src[i + 1], src[i - w], src[i + w])
                val c = src[i]
                fun ch(shift: Int): Int {
                    val center = (c shr shift) and 0xff
                    val around = n.sumOf { (it shr shift) and 0xff } / 4f
                    return clamp(center + (center - around) * amount * 2f)
                }
                // The mask keeps the alpha byte, and each RGB channel is computed from its own
                // shifted byte.
                out[i] = (c and -0x1000000) or (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
            }
        }
        return out
    }

    /**
     * Darkens each pixel by 0.8*amount times its squared distance from the centre, normalised so
     * the corners sit at 1. With amount 1, the centre keeps almost full brightness and the corners
     * drop to about 20 percent.
     */
    private fun vignette(pixels: IntArray, w: Int, h: Int, amount: Float) {
        val cx = w / 2f
        val cy = h / 2f
        val maxD = sqrt(cx * cx + cy * cy)
        for (y in 0 until h) {
            for (x in 0 until w) {
                val dx = x + 0.5f - cx
                val dy = y + 0.5f - cy
                val d = sqrt(dx * dx + dy * dy) / maxD
                val f = 1f - amount * 0.8f * d * d
                val i = y * w + x
                val c = pixels[i]
                pixels[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) * f), clamp(Color.green(c) * f), clamp(Color.blue(c) * f))
            }
        }
    }

    @JvmStatic
    fun clamp(v: Float): Int = (v + 0.5f).toInt().coerceIn(0, 255)

    @JvmStatic
    fun clamp(v: Int): Int = v.coerceIn(0, 255)

    // out: hue in degrees, saturation and lightness in 0..1.
    @JvmStatic
    fun rgbToHsl(r: Int, g: Int, b: Int, out: FloatArray) {
        // For a grey (max equal to min), hue and saturation are 0; pure red (255,0,0) gives hue 0,
        // saturation 1 and lightness 0.5.
        val rf = r / 255f
        val gf = g / 255f
        val bf = b / 255f
        val max = maxOf(rf, gf, bf)
        val min = minOf(rf, gf, bf)
        val l = (max + min) / 2f
        val d = max - min
        if (d == 0f) {
            out[0] = 0f; out[1] = 0f; out[2] = l
            return
        }
        val s = if (l > 0.5f) d / (2f - max - min) else d / (max + min)
        var hue = when (max) {
            // Adding 6 keeps a red-led hue positive: r=1, g=0, b=0.5 gives -0.5+6=5.5, or 330
            // degrees.
            rf -> (gf - bf) / d + (if (gf < bf) 6f else 0f)
            gf -> (bf - rf) / d + 2f
            else -> (rf - gf) / d + 4f
        }
        hue *= 60f
        out[0] = hue; out[1] = s; out[2] = l
    }

    @JvmStatic
    fun hslToRgb(hue: Float, s: Float, l: Float): Int {
        // Zero saturation gives a grey made from lightness alone.
        if (s == 0f) {
            val v = clamp(l * 255f)
            return Color.rgb(v, v, v)
        }
        val q = if (l < 0.5f) l * (1f + s) else l + s - l * s
        val p = 2f * l - q
        val hk = hue / 360f
        // t wraps its input into 0..1 and maps it through the piecewise channel ramp; red, green
        // and blue sample it at hue plus a third, at hue, and at hue minus a third.
        fun t(x: Float): Float {
            var tc = x
            if (tc < 0f) tc += 1f
            if (tc > 1f) tc -= 1f
            return when {
                tc < 1f / 6f -> p + (q - p) * 6f * tc
                tc < 0.5f -> q
                tc < 2f / 3f -> p + (q - p) * (2f / 3f - tc) * 6f
                else -> p
            }
        }
        return Color.rgb(clamp(t(hk + 1f / 3f) * 255f), clamp(t(hk) * 255f), clamp(t(hk - 1f / 3f) * 255f))
    }
}

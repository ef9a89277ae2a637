// Stands for the native matting library (the model run behind Matting.mattingBitmap / mattingAllContours):
// the mask is worked out plainly from the picture, each pixel kept when its colour stands apart from the
// mean colour of the picture's border by more than a threshold. No contours are traced.
package lib.editor.matting

import android.graphics.Bitmap
import android.graphics.Color

object MattingNative {
    private const val THRESHOLD = 60

    fun mattingBitmap(trimapPath: String?, modelPath: String?, image: Bitmap, dst: ImageData): Int {
        val width = image.width
        val height = image.height
        if (width == 0 || height == 0) return -1
        val pixels = IntArray(width * height)
        image.getPixels(pixels, 0, width, 0, 0, width, height)
        var r = 0L
        var g = 0L
        var b = 0L
        var count = 0
        for (y in 0 until height) for (x in 0 until width) {
            if (x != 0 && y != 0 && x != width - 1 && y != height - 1) continue
            val p = pixels[y * width + x]
            r += Color.red(p)
            g += Color.green(p)
            b += Color.blue(p)
            count++
        }
        val mr = (r / count).toInt()
        val mg = (g / count).toInt()
        val mb = (b / count).toInt()
        val data = ByteArray(width * height)
        for (i in pixels.indices) {
            val p = pixels[i]
            val distance = Math.abs(Color.red(p) - mr) + Math.abs(Color.green(p) - mg) + Math.abs(Color.blue(p) - mb)
            data[i] = if (distance > THRESHOLD && Color.alpha(p) > 0) 0xFF.toByte() else 0
        }
        dst.width = width
        dst.height = height
        dst.stride = width
        dst.data = data
        return 0
    }

    fun mattingAllContours(image: Bitmap, dst: ImageContours, size: Int) {}
}

/*
 * Keeps the shown bitmap together with an image matrix that scales it to fit the view with its
 * aspect ratio kept and centres it. The matrix is recomputed whenever a bitmap is set or the view
 * size changes. The same matrix gives the bitmap's bounds on screen and, inverted, maps view
 * points to bitmap pixels.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView

// Image view of the editor: shows a bitmap fitted and centred, and maps view points to image points.
open class PhotoImageView(context: Context) : AppCompatImageView(context) {
    var bitmap: Bitmap? = null
        private set
    var needAutoToCenter = true
        private set
    var reseff = false
    var enableClickFling = false
    private var cutout = false

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setImage(bitmap: Bitmap?) {
        this.bitmap = bitmap
        setImageBitmap(bitmap)
        fitMatrix()
    }

    fun setCutout(cutout: Boolean) {
        this.cutout = cutout
    }

    fun setNeedAutoToCenter(need: Boolean) {
        needAutoToCenter = need
    }

    // Scale that fits the bitmap into the view.
    val baseScale: Float
        get() {
            // The smaller of the two ratios, so the whole bitmap fits. For example, a 1000x500
            // view and a 4000x1000 bitmap give min(0.25, 0.5) = 0.25. The result is 0 when there
            // is no bitmap or the view has not been measured yet.
            val b = bitmap ?: return 0f
            if (width == 0 || height == 0) return 0f
            return minOf(width.toFloat() / b.width, height.toFloat() / b.height)
        }

    /**
     * Reads only the x scale entry of the matrix, and gives 0 when there is no bitmap.
     */
    val currentScale: Float
        get() {
            val values = FloatArray(9)
            imageMatrix.getValues(values)
            return if (bitmap == null) 0f else values[Matrix.MSCALE_X]
        }

    fun getCurrentBitmap(): Bitmap? = bitmap

    /**
     * Returns a copy, so changing it does not move the shown image.
     */
    fun getCurrentMatrix(): Matrix? = if (bitmap == null) null else Matrix(imageMatrix)

    // The bitmap's bounds on screen.
    fun getBitmapVisibleFrame(): RectF? {
        val b = bitmap ?: return null
        val rect = RectF(0f, 0f, b.width.toFloat(), b.height.toFloat())
        imageMatrix.mapRect(rect)
        return rect
    }

    fun viewToImage(point: PointF): PointF? {
        val inverse = Matrix()
        // Null when there is no bitmap or the matrix cannot be inverted.
        if (bitmap == null || !imageMatrix.invert(inverse)) return null
        val pts = floatArrayOf(point.x, point.y)
        inverse.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitMatrix()
    }

    private fun fitMatrix() {
        val b = bitmap ?: return
        val scale = baseScale
        // Skipped before layout, while baseScale is 0; onSizeChanged refits the bitmap once the
        // view has a size.
        if (scale == 0f) return
        val m = Matrix()
        m.postScale(scale, scale)
        // Centres the scaled bitmap. In the example above it is 1000x250, so the offsets are 0
        // horizontally and (500 - 250) / 2 = 125 vertically.
        m.postTranslate((width - b.width * scale) / 2f, (height - b.height * scale) / 2f)
        imageMatrix = m
    }
}

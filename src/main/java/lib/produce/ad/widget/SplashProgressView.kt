/*
 * Draws a rounded horizontal progress bar: a dark track across the full view, then a
 * gradient-filled segment whose length is the view width times progress. setProgress stores the
 * value and invalidates, so onDraw rebuilds the rectangles and shader from the current width,
 * progress and layout direction on every draw.
 */
package lib.produce.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import app.device.DensityUtils
import util.LocaleUtils

class SplashProgressView(context: Context, attrs: AttributeSet?)
    : View(context, attrs, 0) {

    private val colors = intArrayOf(
        Color.parseColor("#0E62F7"),
        Color.parseColor("#6136F4"),
        Color.parseColor("#DA4CC3"),
        Color.parseColor("#FFC253")
    )

    private val reversedColors = intArrayOf(
        Color.parseColor("#FFC253"),
        Color.parseColor("#DA4CC3"),
        Color.parseColor("#6136F4"),
        Color.parseColor("#0E62F7")
    )

    /**
     * Stop offsets for the gradient colors; with CLAMP, the first color fills the span before 0.1.
     */
    private val positions = floatArrayOf(
        0.1F, 0.4F, 0.85F, 1.0F
    )

    private val trackPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#1C1C20")
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Read as a 0–1 fraction; 0.5 on a 200px-wide view fills 100px. Assigning the field directly
     * does not invalidate.
     */
    @JvmField
    var progress = 0f

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val trackRect = RectF(0F, 0F, width.toFloat(), height.toFloat())

        // In right-to-left layouts the bar fills from the right edge.
        val rect = if (LocaleUtils.isRtl()) {
            RectF(width - width * progress, 0F, width.toFloat(), height.toFloat())
        } else {
            RectF(0F, 0F, width * progress, height.toFloat())
        }

        progressPaint.shader = if (LocaleUtils.isRtl()) {
            // The gradient spans only the filled segment, so every color shows at any progress.
            // With 0.25 on 400px it runs from x=300 to 400.
            LinearGradient(width - width * progress, 0F, width.toFloat(), height.toFloat(), reversedColors, positions, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0F, 0F, width * progress, height.toFloat(), colors, positions, Shader.TileMode.CLAMP)
        }

        // The track is drawn first so the fill paints over it; both use a 4dp corner radius.
        canvas.drawRoundRect(trackRect, DensityUtils.dp(4.0F).toFloat(), DensityUtils.dp(4.0F).toFloat(), trackPaint)
        canvas.drawRoundRect(rect, DensityUtils.dp(4.0F).toFloat(), DensityUtils.dp(4.0F).toFloat(), progressPaint)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // invalidate schedules onDraw so the new value appears.
        invalidate()
    }
}

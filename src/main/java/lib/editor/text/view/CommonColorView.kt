package lib.editor.text.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

// A round swatch of one colour; a selected swatch gets a ring around it.
class CommonColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    var color: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        if (radius <= 0f) return
        ring.strokeWidth = radius / 8f
        fill.color = color
        val inner = if (isSelected) radius - ring.strokeWidth * 2 else radius
        canvas.drawCircle(width / 2f, height / 2f, inner, fill)
        if (isSelected) canvas.drawCircle(width / 2f, height / 2f, radius - ring.strokeWidth / 2, ring)
    }
}

/*
 * Turns an IMGText into a sized view. setText stores the text and asks for a new layout and a
 * redraw. onMeasure sizes the view to the laid-out text plus padding on every side. onDraw hands
 * the canvas to the static draw, centred in the view. draw can also be called without a view, to
 * paint the same text at any size and centre. All text shaping goes through the companion helpers:
 * shown applies the case, paint builds the fill paint, and layout builds a StaticLayout as wide as
 * the widest newline-separated line.
 */
package me.selnotec.imaging.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.File
import java.util.Locale
import me.selnotec.imaging.core.IMGText

// A text sticker on the picture: draws its IMGText (font, colour, stroke, shadow, background, spacing).
open class IMGStickerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var imgText: IMGText? = null
    var textSize = 64f

    init {
        // FrameLayout skips onDraw by default; without clearing willNotDraw the text would never
        // be painted.
        setWillNotDraw(false)
    }

    fun setText(text: IMGText?) {
        imgText = text
        // Both calls are needed: new text may change the measured size, and the pixels change even
        // when the size does not.
        requestLayout()
        invalidate()
    }

    fun getText(): IMGText? = imgText

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = imgText
        // Null or empty text falls back to FrameLayout's own measuring of its specs and children.
        if (text == null || text.isEmpty) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Int.MAX_VALUE means no width cap, so the measure specs do not limit the text width.
        val layout = layout(text, textSize, Int.MAX_VALUE)
        // Example: with stroke on and strokeWidth 6.5, padding is 6 + 8 = 14, so a 200x80 layout
        // measures 228x108.
        setMeasuredDimension(widthOf(layout) + padding(text) * 2, layout.height + padding(text) * 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = imgText ?: return
        // Uses the view's own textSize. The text is centred, so the padding from onMeasure is left
        // equally around it.
        draw(canvas, text, textSize, width / 2f, height / 2f)
    }

    companion object {
        /**
         * The stroke width, truncated, plus a fixed 8 px. It both sizes the view and pads the
         * background box.
         */
        private fun padding(text: IMGText): Int = (if (text.isStrokeEnable) text.strokeWidth else 0f).toInt() + 8

        /**
         * textCase applies only while isTextCaseEnable is on; otherwise the text is shown as
         * written.
         */
        private fun shown(text: IMGText): String = when (if (text.isTextCaseEnable) text.textCase else IMGText.CASE_NORMAL) {
            IMGText.CASE_UPPER -> text.text.uppercase(Locale.getDefault())
            IMGText.CASE_LOWER -> text.text.lowercase(Locale.getDefault())
            // Splits on single spaces only, so "hello world" becomes "Hello World", but a word
            // after a newline or tab keeps its first letter.
            IMGText.CASE_CAPITALIZE -> text.text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
            else -> text.text
        }

        private fun typeface(text: IMGText): Typeface {
            val path = text.typeFacePath
            // Falls back to the default typeface when the path is unset, is not a regular file, or
            // fails to load.
            if (!path.isNullOrEmpty() && File(path).isFile) {
                try {
                    return Typeface.createFromFile(path)
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
            return Typeface.DEFAULT
        }

        /**
         * Scales the colour's own alpha and clamps the result to 0..255. For example, 0x80FF0000
         * with alpha 0.5 gets alpha 64.
         */
        private fun alpha(color: Int, alpha: Float): Int = Color.argb((Color.alpha(color) * alpha).toInt().coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color))

        private fun paint(text: IMGText, size: Float): TextPaint {
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            paint.textSize = size
            paint.typeface = typeface(text)
            paint.letterSpacing = text.textSpacing
            paint.color = alpha(text.color, text.alpha)
            return paint
        }

        private fun layout(text: IMGText, size: Float, maxWidth: Int, paint: TextPaint = paint(text, size)): StaticLayout {
            val value = shown(text)
            // The width is the widest line rounded up, at least 1 so that empty text can still be
            // laid out, and never more than maxWidth.
            val width = minOf(maxWidth, value.split("\n").maxOf { Math.ceil(paint.measureText(it).toDouble()).toInt() }.coerceAtLeast(1))
            val alignment = when (text.textAlignment) {
                IMGText.ALIGNMENT_LEFT -> Layout.Alignment.ALIGN_NORMAL
                IMGText.ALIGNMENT_RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_CENTER
            }
            // lineSpacing is added in pixels between lines with a multiplier of 1. includePad is
            // false, so the height has no extra font padding.
            return StaticLayout.Builder.obtain(value, 0, value.length, paint, width)
                .setAlignment(alignment)
                .setLineSpacing(text.lineSpacing.toFloat(), 1f)
                .setIncludePad(false)
                .build()
        }

        private fun widthOf(layout: StaticLayout): Int = layout.width

        // Draws the text centred on (centerX, centerY): background, shadow, stroke, then the fill.
        @JvmStatic
        fun draw(canvas: Canvas, text: IMGText, size: Float, centerX: Float, centerY: Float) {
            // Empty text draws nothing, not even the background.
            if (text.isEmpty) return
            val fill = paint(text, size)
            // The fill paint is passed in so that the layout measures with the same paint it draws
            // with.
            val layout = layout(text, size, Int.MAX_VALUE, fill)
            val left = centerX - layout.width / 2f
            val top = centerY - layout.height / 2f
            // The background is drawn before the translate, in the caller's coordinates, and
            // reaches padding beyond the text box on each side.
            if (text.isBackgroundEnable) {
                val pad = padding(text).toFloat()
                val background = Paint(Paint.ANTI_ALIAS_FLAG)
                background.color = alpha(text.backgroundColor, text.backgroundAlpha)
                canvas.drawRect(left - pad, top - pad, left + layout.width + pad, top + layout.height + pad, background)
            }
            // Everything after this point draws in layout coordinates; restore undoes the
            // translate.
            canvas.save()
            canvas.translate(left, top)
            if (text.isShadowEnable) {
                // The angle is in degrees from the +x axis, and y points down, so 90 puts the
                // shadow below. For example, angle 0 and distance 10 give dx 10 and dy 0.
                val radians = Math.toRadians(text.shadowAngle.toDouble())
                val dx = (Math.cos(radians) * text.shadowDistance).toFloat()
                val dy = (Math.sin(radians) * text.shadowDistance).toFloat()
                val shadow = paint(text, size)
                // The blur is kept at 0.1 or more because a zero radius removes the shadow layer.
                shadow.setShadowLayer(text.shadowBlur.coerceAtLeast(0.1f), dx, dy, alpha(text.shadowColor, text.shadowAlpha))
                // Each extra pass builds its own layout from its own paint, so the shadow and the
                // stroke render with that paint's settings.
                layout(text, size, Int.MAX_VALUE, shadow).draw(canvas)
            }
            // The stroke is drawn before the fill so that the fill covers the inner half of the
            // stroke line.
            if (text.isStrokeEnable && text.strokeWidth > 0f) {
                val stroke = paint(text, size)
                stroke.style = Paint.Style.STROKE
                stroke.strokeJoin = Paint.Join.ROUND
                stroke.strokeWidth = text.strokeWidth
                stroke.color = alpha(text.strokeColor, text.strokeAlpha)
                layout(text, size, Int.MAX_VALUE, stroke).draw(canvas)
            }
            layout.draw(canvas)
            canvas.restore()
        }
    }
}

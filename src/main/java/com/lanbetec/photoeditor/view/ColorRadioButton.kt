/*
 * Builds a horizontal, centered row from an inflated layout that holds an icon and a label, and
 * fixes one of four color channels from an XML attribute at construction. The channel sets the
 * label text and icon once in init, and later picks the background drawable whenever the selected
 * state changes; deselecting always shows the transparent background.
 */
package com.lanbetec.photoeditor.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.ga.editor.basecommon.widget.TypeFaceTextView
import com.lanbetec.photoeditor.R
import filters.ColorChannel

class ColorRadioButtonKt(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs, 0) {
    private var colorMode: ColorChannel = ColorChannel.RGB
    /**
     * Both views are looked up on first access, which comes only after the inflate in init;
     * requireViewById throws if the id is absent from the layout.
     */
    val ivColor: AppCompatImageView by lazy { requireViewById<AppCompatImageView>(R.id.iv_color) }
    val tvColor: TypeFaceTextView by lazy { requireViewById<TypeFaceTextView>(R.id.tv_color) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        View.inflate(context, R.layout.layout_item_color_change, this)
        val sys = context.obtainStyledAttributes(attrs, R.styleable.ColorRadioButton, 0, 0)
        // A missing attribute defaults to 1 (RGB); a value outside 1..4 matches no branch, so
        // colorMode keeps its RGB initial value.
        val resType = sys.getInt(R.styleable.ColorRadioButton_channelType, 1)

        when (resType) {
            1 -> this.colorMode = ColorChannel.RGB
            2 -> this.colorMode = ColorChannel.RED
            3 -> this.colorMode = ColorChannel.GREEN
            4 -> this.colorMode = ColorChannel.BLUE
        }
        // The typed array is recycled only after its one value has been read.
        sys.recycle()
        when (colorMode) {
            ColorChannel.RGB -> {
                tvColor.text = "RGB"
                ivColor.setImageResource(R.drawable.ic_adjust_normal)
            }
            ColorChannel.RED -> {
                tvColor.text = "R"
                ivColor.setImageResource(R.drawable.ic_color_red_normal)
            }
            ColorChannel.GREEN -> {
                tvColor.text = "G"
                ivColor.setImageResource(R.drawable.ic_color_green_normal)
            }
            ColorChannel.BLUE -> {
                tvColor.text = "B"
                ivColor.setImageResource(R.drawable.ic_color_blue_normal)
            }
        }
    }

    /**
     * The superclass call keeps the view's selected state; for example, a RED button that is
     * selected shows bg_color_r_normal.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            when (colorMode) {
                ColorChannel.RGB -> setBackgroundResource(R.drawable.bg_color_rgb_normal)
                ColorChannel.RED -> setBackgroundResource(R.drawable.bg_color_r_normal)
                ColorChannel.GREEN -> setBackgroundResource(R.drawable.bg_color_g_normal)
                ColorChannel.BLUE -> setBackgroundResource(R.drawable.bg_color_b_normal)
            }
        } else {
            setBackgroundResource(R.drawable.bg_color_transparent_normal)
        }
    }
}

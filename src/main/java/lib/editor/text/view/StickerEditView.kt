package lib.editor.text.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import lib.editor.text.databinding.LayoutTextEditStickerBinding

// The text panel's input row: the text line between its cancel and done buttons.
class StickerEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = LayoutTextEditStickerBinding.inflate(LayoutInflater.from(context), this, true)

    fun getBinding(): LayoutTextEditStickerBinding = binding
}

package callback

import lib.editor.text.view.ColorView
import model.ColorModel

// A swatch of the colour row was tapped: it becomes the chosen one and the row's listeners hear its colour.
class ColorSelectListener(private val view: ColorView, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val model = view.getAdapterModels()?.getOrNull(position) ?: return
        if (model.isPlaceholder) return
        view.setColor(model.color, true)
        view.colorClick(model.color)
        view.colorBlock(model.color)
    }
}

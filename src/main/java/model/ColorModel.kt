package model

// One swatch of a colour row: its colour, whether it is chosen, and whether it is an empty place.
class ColorModel(var color: Int, var selected: Boolean, val isPlaceholder: Boolean) {
    companion object {
        // A fresh, unchosen copy of a swatch.
        @JvmStatic
        fun copyWith(model: ColorModel, kind: Int): ColorModel = ColorModel(model.color, false, model.isPlaceholder)
    }
}

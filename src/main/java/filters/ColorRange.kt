package filters

// The colour bands of the HSL panel.
enum class ColorRange {
    RED, ORANGE, YELLOW, GREEN, CYAN, BLUE, PURPLE, MAGENTA;

    companion object {
        // Band of a hue given in 0..1, with the bounds the editor uses when it picks a colour.
        @JvmStatic
        fun ofHue(h: Float): ColorRange {
            val hue = h.toDouble()
            return when {
                hue >= 0.0 && hue < 0.04166667 -> RED
                hue >= 0.04166667 && hue < 0.125 -> ORANGE
                hue >= 0.125 && hue < 0.20833333 -> YELLOW
                hue >= 0.20833333 && hue < 0.41666667 -> GREEN
                hue >= 0.41666667 && hue < 0.61666667 -> CYAN
                hue >= 0.61666667 && hue < 0.7277778 -> BLUE
                hue >= 0.7277778 && hue < 0.791666667 -> PURPLE
                hue >= 0.791666667 && hue < 0.9166667 -> MAGENTA
                else -> RED
            }
        }
    }
}

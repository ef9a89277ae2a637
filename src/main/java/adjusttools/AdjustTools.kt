package adjusttools

// The adjust panel's tools, each with its slider range; defaultValue -2 marks a tool without a neutral middle.
enum class AdjustTools(val minValue: Float, val maxValue: Float, val defaultValue: Float) {
    BRIGHTNESS(-100f, 100f, 0f),
    CONTRAST(-100f, 100f, 0f),
    SATURATION(-100f, 100f, 0f),
    EXPOSURE(-100f, 100f, 0f),
    HIGHLIGHTS(-100f, 100f, 0f),
    SHADOWS(-100f, 100f, 0f),
    WARMTH(-100f, 100f, 0f),
    TINT(-100f, 100f, 0f),
    SHARPEN(0f, 100f, -2f),
    VIGNETTE(0f, 100f, -2f),
}

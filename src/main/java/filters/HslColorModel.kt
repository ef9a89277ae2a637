package filters

// One colour band of the HSL panel: hsl holds the hue shift (degrees), saturation and lightness factors.
class HslColorModel(
    val type: Int,
    val colorRange: ColorRange,
    var saturation: Float,
    var lightness: Float,
    val colorTint: Int,
    val hsl: FloatArray,
    var enabled: Boolean,
    val color: Int,
    val time: Long,
) : Cloneable {

    fun isDefault(): Boolean = hsl[0] == 0f && hsl[1] == 1f && hsl[2] == 1f

    public override fun clone(): HslColorModel =
        HslColorModel(type, colorRange, saturation, lightness, colorTint, hsl.copyOf(), enabled, color, time)
}

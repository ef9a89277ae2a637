package widget

import filters.HslColorModel
import render.BitmapFilters

// Hue (degrees), saturation and lightness (0..1) of a colour, and the HSL panel's list item.
fun hueOf(color: Int): Float = hsl(color)[0]

fun saturationOf(color: Int): Float = hsl(color)[1]

fun lightnessOf(color: Int): Float = hsl(color)[2]

fun toHslItem(model: HslColorModel): HslItem = HslItem(model, false)

class HslItem(val model: HslColorModel, var selected: Boolean)

private fun hsl(color: Int): FloatArray {
    val out = FloatArray(3)
    BitmapFilters.rgbToHsl((color shr 16) and 0xff, (color shr 8) and 0xff, color and 0xff, out)
    return out
}

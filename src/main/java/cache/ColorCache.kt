package cache

import model.ColorModel

// The colours the user picked before, shown in a row that does not use the default palette.
object ColorCache {
    @JvmField
    val lock = Any()

    @JvmField
    var cached: List<ColorModel>? = null
}

package palette

import filters.HslColorModel

// The HSL panel's colour history; position -1 when empty.
class PaletteStore {
    class Entry(val colors: ArrayList<HslColorModel> = ArrayList())

    val entries: ArrayList<Entry> = ArrayList()
    var position = -1
    var listener: (() -> Unit)? = null

    fun notifyChanged() {
        listener?.invoke()
    }
}

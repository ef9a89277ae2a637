package filters

// The HSL settings of a filter property: one model per colour band.
class HslModel(val hSlModelList: ArrayList<HslColorModel> = ArrayList()) : Cloneable {

    fun modelOf(range: ColorRange): HslColorModel? = hSlModelList.firstOrNull { it.colorRange == range && it.enabled }

    fun isDefault(): Boolean = hSlModelList.all { it.isDefault() }

    public override fun clone(): HslModel = HslModel(ArrayList(hSlModelList.map { it.clone() }))
}

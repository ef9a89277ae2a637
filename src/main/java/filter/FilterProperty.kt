/*
 * Holds one editing state: adjust values per tool, a filter list, a tone curve, an optional HSL
 * model, and a lookup path, name and strength. clone gives the copy its own map, list, curve and
 * HSL model, though the filterList elements are shared.
 */
package filter

import adjusttools.AdjustTools
import filters.ColorRange
import filters.CurveModel
import filters.HslModel

// Everything one edit of the adjust / curve / HSL / lookup panels sets; rendered by render.BitmapFilters.
open class FilterProperty : Cloneable {
    val adjustValues: LinkedHashMap<AdjustTools, Float> = LinkedHashMap()
    val filterList: ArrayList<Any> = ArrayList()
    var curveModel: CurveModel = CurveModel()
    var hslModel: HslModel? = null
    var hslSelection: ColorRange? = ColorRange.RED
    var lutIntensity: Float = 1f
    var lutName: String = ""
    var lutPath: String = ""

    /**
     * A tool that was never set reads as its neutral value, so an empty map means every adjustment
     * is at rest.
     */
    fun getValue(tool: AdjustTools): Float = adjustValues[tool] ?: neutral(tool)

    fun setValue(tool: AdjustTools, value: Float) {
        adjustValues[tool] = value
    }

    /**
     * True only if every stored value equals its neutral value, there are no filters, the curve is
     * the identity, every HSL band is at default and no lookup path is set. A null hslModel counts
     * as default.
     */
    open fun isDefault(): Boolean {
        return adjustValues.all { (tool, value) -> value == neutral(tool) } &&
            filterList.isEmpty() &&
            (!curveModel.isActive && curveModel.isIdentity() || curveModel.isIdentity()) &&
            (hslModel?.isDefault() ?: true) &&
            lutPath.isEmpty()
    }

    public override fun clone(): FilterProperty {
        // newInstance lets a subclass clone into its own type; the fields below are then copied
        // onto it.
        val copy = newInstance()
        copy.adjustValues.putAll(adjustValues)
        copy.filterList.addAll(filterList)
        copy.curveModel = curveModel.clone()
        copy.hslModel = hslModel?.clone()
        copy.hslSelection = hslSelection
        copy.lutIntensity = lutIntensity
        copy.lutName = lutName
        copy.lutPath = lutPath
        return copy
    }

    protected open fun newInstance(): FilterProperty = FilterProperty()

    companion object {
        // A tool whose default is -2 has a neutral value of 0; any other default is its own
        // neutral value.
        @JvmStatic
        fun neutral(tool: AdjustTools): Float = if (tool.defaultValue == -2f) 0f else tool.defaultValue
    }
}

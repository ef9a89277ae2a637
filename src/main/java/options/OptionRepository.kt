/*
 * Keeps a linear history of filter states, with position marking the shown one and -1 meaning
 * empty. A new state cuts off any redo tail, and undo and redo move position and return the state
 * there.
 */
package options

import adjustment.AdjustFilterProperty
import filter.FilterProperty

// The adjust panel's undo / redo list of filter states, position the state shown.
class OptionRepository {
    val options: ArrayList<FilterOption> = ArrayList()
    var position = -1

    val size: Int get() = options.size

    /**
     * With nothing selected, it returns a new untyped option holding a fresh AdjustFilterProperty.
     */
    fun currentOption(): FilterOption =
        selectedOption() ?: FilterOption(null, FilterOption.Item(AdjustFilterProperty()))

    fun selectedOption(): FilterOption? = options.getOrNull(position)

    fun createOption(type: OptionType, property: FilterProperty, index: Int, flags: Int): FilterOption {
        // Drops the states after position first; e.g. a,b,c at position 1 plus d leave a,b,d at
        // position 2.
        while (options.lastIndex > position) options.removeAt(options.lastIndex)
        val option = FilterOption(type, FilterOption.Item(property), index)
        options.add(option)
        position = options.lastIndex
        return option
    }

    /**
     * The first state cannot be undone, so position never falls below 0 once filled.
     */
    fun canUndo(): Boolean = position > 0

    fun canRedo(): Boolean = position < options.lastIndex

    fun nextOption(): FilterOption {
        if (position < options.lastIndex) position++
        return currentOption()
    }

    fun previousOption(): FilterOption {
        if (position > 0) position--
        return currentOption()
    }

    fun reset() {
        options.clear()
        position = -1
    }
}

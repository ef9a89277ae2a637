package options

import filter.FilterProperty

// One state of the adjust panel's own history.
class FilterOption(val type: OptionType?, val item: Item?, val index: Int = 0) {

    class Item(private val filter: FilterProperty) {
        fun getFilter(): FilterProperty = filter
    }
}

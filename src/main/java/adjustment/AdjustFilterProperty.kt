package adjustment

import filter.FilterProperty

// The filter property the adjust panel starts from: every value neutral.
class AdjustFilterProperty : FilterProperty() {
    override fun newInstance(): FilterProperty = AdjustFilterProperty()
}

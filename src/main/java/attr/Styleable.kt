package attr

import lib.editor.text.R

// The colour row's attributes, in the order it reads them: corner radius, minimum count, compact, default palette.
object Styleable {
    @JvmField
    val ColorView = intArrayOf(
        R.attr.colorCornerRadius,
        R.attr.colorMinCount,
        R.attr.colorCompact,
        R.attr.colorUseDefault,
    )
}

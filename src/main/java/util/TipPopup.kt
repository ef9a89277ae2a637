/*
 * The companion shows text as a Toast at the top center, lowered by the holder's yOffset, and
 * stores that Toast on the holder.
 */
package util

import android.view.Gravity
import android.widget.Toast
import lib.commons.utils.AppContext

// A short tip shown over the screen: text with an optional icon, held briefly or longer.
class TipPopup private constructor() {
    var yOffset = 0
        private set
    var backgroundRes = 0
    var paddingHorizontal = 0
    var paddingVertical = 0
    var styleRes = 0
    var textColor = -1
    var textSize = 13
    var longDuration = false
    var iconRes = 0
    var iconPadding = 0
    var shown: Toast? = null
        private set

    fun setYOffset(offset: Int) {
        yOffset = offset
    }

    companion object {
        @JvmStatic
        fun create(): TipPopup = TipPopup()

        @JvmStatic
        fun show(text: String, duration: Int, tip: TipPopup) {
            // A duration of 1 means LENGTH_LONG; any other value, 0 included, gives LENGTH_SHORT.
            val toast = Toast.makeText(AppContext.get(), text, if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, tip.yOffset)
            // shown has a private setter, so only show assigns it; each call replaces the last
            // Toast.
            tip.shown = toast
            toast.show()
        }
    }
}

@file:JvmName("ViewClicks")

package common

import android.view.View
import app.device.ClickUtils

/** Calls [action] on a click, ignoring repeated taps within [delay] ms. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.singleClick(delay: Long = 600L, action: (T) -> Any?) {
    ClickUtils.setDebouncedClickListener(this, delay) { view -> action(view as T) }
}

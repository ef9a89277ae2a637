@file:JvmName("ViewClicks")

package common

import android.view.View
import app.device.ClickUtils

/** Calls [action] on a click, ignoring repeated taps within [delay] ms. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.singleClick(delay: Long = 600L, action: (T) -> Any?) {
    ClickUtils.setDebouncedClickListener(this, delay) { view -> action(view as T) }
}

/** Like [singleClick], but only while the view's activity is neither finishing nor destroyed. */
fun <T : View> T.clickThrottledWithStatusCheck(delay: Long = 600L, action: (T) -> Any?) {
    singleClick(delay) { view ->
        val activity = view.context as? android.app.Activity
        if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
            action(view)
        }
    }
}

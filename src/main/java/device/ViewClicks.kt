package device

import android.view.View
import app.device.ClickUtils2

/** A click listener that ignores repeated taps (the debounced listener of [ClickUtils2]); no view, no listener. */
fun View?.clickNoRepeat(action: (View) -> Unit) {
    val view = this ?: return
    ClickUtils2.setSafeClickListener(view, View.OnClickListener { action(it) })
}

package X5

import android.view.View
import app.device.ClickUtils

// A click that is taken once per interval.
fun View.debounceClick(interval: Long, block: (View) -> Unit) {
    ClickUtils.setDebouncedClickListener(this, interval, block)
}

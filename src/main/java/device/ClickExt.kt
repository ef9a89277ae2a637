package device

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.device.ClickUtils

/** Click helpers on views: a debounced click, and a dimmed look while a button is held down. */
fun <T : View> T.clickNoRepeat(action: (T) -> Any?) {
    @Suppress("UNCHECKED_CAST")
    ClickUtils.debounceClick(this) { view -> action(view as T) }
}

@SuppressLint("ClickableViewAccessibility")
fun View.onClickActivity() {
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1.0f
        }
        false
    }
}

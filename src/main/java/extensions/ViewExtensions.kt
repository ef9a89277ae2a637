package extensions

import android.graphics.Bitmap
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Returns once the view has been laid out (at once when it already is and no layout is pending).
suspend fun View.awaitLayout() {
    if (isLaidOut && !isLayoutRequested) return
    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        }
        addOnLayoutChangeListener(listener)
        cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
        requestLayout()
    }
}

// Hands block a bitmap usable for drawing: this one, or nothing when it is recycled.
fun Bitmap.drawMask(block: (Bitmap) -> Unit) {
    if (!isRecycled) block(this)
}

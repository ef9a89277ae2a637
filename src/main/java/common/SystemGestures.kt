@file:JvmName("SystemGestures")

package common

import android.graphics.Rect
import android.os.Build
import android.view.View

/** Keeps the system back gesture off this view's area (API 29+), so a tap on it stays a tap. */
fun View.preventSystemGestureOverlap() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        return
    }
    addOnLayoutChangeListener { view, left, top, right, bottom, _, _, _, _ ->
        view.systemGestureExclusionRects = listOf(Rect(0, 0, right - left, bottom - top))
    }
}

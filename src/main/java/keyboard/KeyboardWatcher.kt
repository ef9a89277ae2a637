/*
 * register adds one global-layout listener to the window's decor view and stores it, weakly
 * referenced, in a map keyed by the window. unregister takes it out of the map and off the view
 * tree observer.
 */
package keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import java.lang.ref.WeakReference
import java.util.WeakHashMap

// Tells a listener when the soft keyboard opens or closes (the visible frame shrinks by more than a quarter).
object KeyboardWatcher {
    private val listeners = WeakHashMap<Window, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>>()

    @JvmStatic
    fun register(activity: Activity, initiallyShown: Boolean, listener: (Boolean) -> Unit) {
        val window = activity.window
        // Any earlier listener on this window is removed first, so a window reports to one
        // listener at a time.
        unregister(window)
        val root = window.decorView
        var shown = initiallyShown
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            // Example: a root 2000 px tall whose visible frame is 1200 px differs by 800, which is
            // more than 500, so the keyboard counts as shown. A root of height 0 always reads as
            // hidden.
            val now = root.height > 0 && root.height - frame.height() > root.height / 4
            // Only changes are reported, counted from initiallyShown, so repeated layouts with the
            // keyboard still open call the listener once.
            if (now != shown) {
                shown = now
                listener(now)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        listeners[window] = WeakReference(layoutListener)
    }

    @JvmStatic
    fun unregister(window: Window) {
        // Returns quietly when the window was never registered or its listener has already been
        // collected.
        val listener = listeners.remove(window)?.get() ?: return
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

/*
 * Helpers for the preview screens: they push a view below the status bar, colour the status bar
 * and hide the navigation bar through SystemBars.
 */
package o9

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import system.SystemBars

// The full-screen look of the preview screens.
object WindowStyle {
    // Keeps the view below the status bar.
    fun applyTo(view: View) {
        // On each inset pass, the top margin becomes the status bar height, but only for margin
        // layout params. Reassigning the params makes the new margin take effect, and the insets
        // are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = top
                v.layoutParams = it
            }
            insets
        }
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    fun hideSystemBars(window: Window) {
        SystemBars.hideNavigationBar(window)
    }
}

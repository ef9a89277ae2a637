package system

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

// Draws the screen behind the system bars and hides the navigation bar.
object SystemBars {
    @JvmStatic
    fun applyEdgeToEdge(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun hideNavigationBar(window: Window) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}

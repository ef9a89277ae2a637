package util

import android.content.res.Resources
import android.view.View
import android.view.Window
import app.device.ActivityHelper
import app.device.ClickUtils

/** Draws the window under transparent system bars. */
fun Window.applyStatusBarStyle() {
  ActivityHelper.initWindow(this)
}

/** Moves the view below the status bar. */
fun View.applyStatusBarPadding() {
  ActivityHelper.fitStatusBar(this)
}

/** A click listener that ignores taps within 600 ms of the last one. */
fun View.onClickDebounced(action: (View) -> Unit) {
  ClickUtils.setDebouncedClick(this, 600L, action)
}

/** The height of the screen in pixels. */
fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

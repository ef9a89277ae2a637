/* Window and view helpers of the produce screens: system bars, debounced clicks, screen height. */
package util

import android.content.res.Resources
import android.view.View
import android.view.Window
import app.device.ActivityHelper
import app.device.ClickUtils

fun Window.applyStatusBarStyle() {
  ActivityHelper.initWindow(this)
}

fun View.applyStatusBarPadding() {
  ActivityHelper.fitStatusBar(this)
}

fun View.onClickDebounced(action: (View) -> Unit) {
  ClickUtils.setDebouncedClick(this, 600L, action)
}

fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

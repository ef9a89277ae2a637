/*
 * Reads the available memory from ActivityManager's MemoryInfo, giving null when the app context
 * or the activity service can't be had, and formats a byte count for display with Formatter.
 */
package utils

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import lib.commons.utils.AppContext

/** The device's available memory and a readable size. */
object MemoryUtil {

  @JvmStatic
  fun getAvailableMemory(): Long? {
    val manager = AppContext.getApp()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
    val info = ActivityManager.MemoryInfo()
    manager.getMemoryInfo(info)
    return info.availMem
  }

  @JvmStatic
  fun formatSize(context: Context, size: Long): String = Formatter.formatFileSize(context, size)
}

/*
 * Makes sure a "beauty" subdirectory exists in the app cache directory the first time the FileUtil
 * object is accessed.
 */
package com.velbetec.basecommon.baseUtil

import b7.PathUtils
import n7.ActivityStack
import java.io.File

object FileUtil {
    init {
        val beautyCache = PathUtils.join(ActivityStack.appContext.cacheDir.absolutePath, "/beauty")
        try {
            val file = File(beautyCache)
            // mkdirs returns false rather than throwing when it fails, so only thrown exceptions
            // reach the catch and get printed.
            if (!file.exists()) file.mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

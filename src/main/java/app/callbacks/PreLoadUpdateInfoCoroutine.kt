/*
 * Runs the update-info preloader on the IO dispatcher with the code passed as a string, and
 * suspends the caller until it completes.
 */
package app.callbacks

import android.content.Context
import app.upgrade.info.UpdateInfoPreloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// start preloading of update info
public suspend fun preLoadUpdateInfo(activity: Context?, updateInfoCode: Int): Unit {
    withContext(Dispatchers.IO, UpdateInfoPreloader(activity, updateInfoCode.toString()))
}

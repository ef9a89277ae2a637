package app.upgrade.info

import android.content.Context
import kotlinx.coroutines.CoroutineScope

// Reads the dialog info of a version ahead of the dialog, off the main thread.
public class UpdateInfoPreloader(
    private val context: Context?,
    private val updateInfoCode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (context != null) {
            UpgradeConfigLoader.loadDialogConfig(context, updateInfoCode)
        }
    }
}

package app.upgrade

import android.app.Activity
import app.callbacks.preLoadUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine block run when a check finds an update: preloads its dialog info, then reports it.
public class PreviewStopTask(
    private val upgrade: UpgradeBase,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        preLoadUpdateInfo(activity, upgrade.getManager().getUpdateAvailability())
        upgrade.onUpgradeChecked(true)
    }
}

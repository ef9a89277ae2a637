package app.callbacks

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine block started when the store offers an update: preloads that version's dialog info.
public class UpdateAvailableJob(
    private val context: Context,
    private val versionCode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        preLoadUpdateInfo(context, versionCode)
    }
}

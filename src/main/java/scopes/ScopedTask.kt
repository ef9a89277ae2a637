package scopes

import kotlinx.coroutines.CoroutineScope

// Runs a task given as a plain suspend block inside a coroutine scope.
class ScopedTask(private val task: suspend () -> Unit, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task()
    }
}

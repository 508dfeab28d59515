package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The app's startup coroutine: collects the startup task until the app's scope ends. */
class StartupWork(private val task: TaskSpec, completion: Continuation<*>?, private val tag: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task.collect {}
    }
}

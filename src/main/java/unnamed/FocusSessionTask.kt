package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Focuses a session that has no pane (tag 4): it becomes the active one and the screen redraws. */
class FocusSessionTask(
    private val host: HostContext,
    private val sessionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val tag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.updateTitle(sessionId)
        host.notifyChanged()
    }
}

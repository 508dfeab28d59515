package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks the provider for its suggestion; run in the provider's context (ContextRunner.runIn). */
class SelectionLookup(
    private val provider: SelectionProvider,
    private val query: SelectionQuery,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> TextSpan? {
    override suspend fun invoke(scope: CoroutineScope): TextSpan? = provider.suggest(query)
}

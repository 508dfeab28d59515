package unnamed

import kotlin.coroutines.CoroutineContext

/** Suggests the range a selection should grow to (e.g. a whole word), off the main thread in context. */
interface SelectionProvider {
    val context: CoroutineContext

    suspend fun suggest(query: SelectionQuery): TextSpan?
}

package unnamed

import kotlin.coroutines.Continuation

/** What a selection suggestion is asked for: the current range (packed) within text. */
class SelectionQuery(
    @JvmField val range: Long,
    @JvmField val completion: Continuation<*>?,
    @JvmField val provider: SelectionProvider,
    @JvmField val text: String,
)

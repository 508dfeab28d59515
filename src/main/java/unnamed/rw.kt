package unnamed

import kotlin.coroutines.CoroutineContext

/** R8's name for a CoroutineContext. */
typealias rw = CoroutineContext

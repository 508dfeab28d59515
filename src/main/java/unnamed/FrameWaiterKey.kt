package unnamed

import kotlin.coroutines.CoroutineContext

/** The key a FrameWaiter is found under in a coroutine context. */
object FrameWaiterKey : CoroutineContext.Key<FrameWaiter>

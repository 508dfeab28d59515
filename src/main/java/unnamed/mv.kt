package unnamed

import kotlin.coroutines.Continuation

/** R8's name for a coroutine's continuation. */
typealias mv = Continuation<Any?>

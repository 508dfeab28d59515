package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** One of the app's message pipes; send drops nothing while the buffer has room. */
open class CommandQueue(flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
    fun send(message: Any?): Boolean = tryEmit(message)
}

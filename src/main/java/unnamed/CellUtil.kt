package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Static helpers the decompiled code calls; each hands on to the library. */
object CellUtil {
    @JvmStatic
    fun newStateCell(value: Any?): MutableSessions = MutableSessions(MutableStateFlow(value))

    @JvmStatic
    fun stateOf(value: Any?): StateHolder = StateHolder(MutableStateFlow(value))

    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); mask bit 4 leaves the overflow at SUSPEND. */
    @JvmStatic
    fun newPipe(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): MessagePipe =
        MessagePipe(MutableSharedFlow(replay, extraBufferCapacity,
            if (mask and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!))

    @JvmStatic
    fun throwUninitialized(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
}

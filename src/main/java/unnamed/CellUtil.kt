package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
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

    /** The view model's own scope (lifecycle's viewModelScope), cancelled when it is cleared. */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun throwUninitialized(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    /** Kotlin's == (Intrinsics.areEqual); equalCells compares two screen cells. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun equalCells(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun safeEquals(first: Any?, second: Any?): Boolean = first == second
}

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Static helpers the code calls; each hands on to the library. */
object CellUtil {
    /** The empty modifier (Modifier.Companion); the profile editor's theme bar gets it as its title. */
    @JvmField val modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier

    /** Whether two values are equal (null-safe). */
    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second

    /** Whether two references are the same object (TrimPathContent: is the trimmed path the base path). */
    @JvmStatic
    fun samePath(first: Any?, second: Any?): Boolean = first === second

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

    /** The key bar's button (Layouts.button): onClick, modifier, enabled, shape, colours, padding, content. */
    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean,
        shape: androidx.compose.ui.graphics.Shape?, colors: Any?, padding: androidx.compose.foundation.layout.PaddingValues?,
        content: Function3<*, *, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = Layouts.button(onClick, modifier, enabled, shape, colors, padding, content, composer, changed, defaults)
}

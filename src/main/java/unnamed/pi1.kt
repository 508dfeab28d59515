package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

/** R8's name for compose's PointerEvent; a is its changes. */
typealias pi1 = PointerEvent

val PointerEvent.a: List<PointerInputChange>
    get() = changes

package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** A divider between panes: a vertical one moves sideways (dx), a horizontal one up and down (dy). */
class DividerDragHandler : PointerInputEventHandler {
    @JvmField var onDrag: Fn1? = null
    @JvmField var vertical: Boolean = false

    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { change, amount ->
            change.consume()
            onDrag?.invoke(if (vertical) amount.x else amount.y)
        }
    }
}

package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** A pane header with handles: dragging it selects the pane and moves it by each drag step. */
class DragHandler(private val dragStart: Fn0, private val onSelect: Fn0, private val dragMove: Fn1, kind: Int) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(onDragStart = {
            onSelect.invoke()
            dragStart.invoke()
        }) { change, amount ->
            change.consume()
            dragMove.invoke(amount)
        }
    }
}

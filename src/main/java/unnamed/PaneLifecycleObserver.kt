package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * A pointer input node under the names PaneItemHolder uses: each pointer event arrives as
 * onLifecycleEvent (bounds: the packed size), a cancelled gesture as clearOnStop; clearOnDispose
 * is for the node's detach.
 */
interface PaneLifecycleObserver : PointerInputModifierNode {
    fun onLifecycleEvent(event: PointList, pass: PointerEventPass, bounds: Long)

    fun clearOnStop()

    fun clearOnDispose()

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        onLifecycleEvent(PointList(pointerEvent), pass, bounds.packedValue)
    }

    override fun onCancelPointerInput() {
        clearOnStop()
    }
}

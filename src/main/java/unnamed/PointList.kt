package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * A pointer event as the copied pointer handlers read it (Kotlin and Java): its changes and its
 * type as an int (PointerEventType's values: 1 press, 2 release, 3 move, 4 enter, 5 exit, 6
 * scroll, 0 unknown).
 */
class PointList(@JvmField val event: PointerEvent) {
    @JvmField val changes: List<PointerInputChange> = event.changes

    @JvmField val type: Int = when (event.type) {
        PointerEventType.Press -> 1
        PointerEventType.Release -> 2
        PointerEventType.Move -> 3
        PointerEventType.Enter -> 4
        PointerEventType.Exit -> 5
        PointerEventType.Scroll -> 6
        else -> 0
    }
}

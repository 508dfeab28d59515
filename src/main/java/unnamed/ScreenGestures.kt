package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

/**
 * The gesture detectors behind the main screen's pointer handlers SelectionDragHandler and EdgeSwipeHandler (Java): positions
 * are handed on as x and y in px.
 */
object ScreenGestures {
    /** A long press, then dragging: onStart at the press, onDrag with each new position. */
    @JvmStatic
    suspend fun longPressDrags(scope: PointerInputScope, onStart: (Float, Float) -> Unit,
        onDrag: (Float, Float) -> Unit) {
        scope.detectDragGesturesAfterLongPress(onDragStart = { onStart(it.x, it.y) }) { change, _ ->
            change.consume()
            onDrag(change.position.x, change.position.y)
        }
    }

    /** A swipe towards the end edge of at least 24 dp; onSwipe runs once per swipe. */
    @JvmStatic
    suspend fun edgeSwipe(scope: PointerInputScope, onSwipe: Runnable) {
        val distance = with(scope) { 24.dp.toPx() }
        var total = 0f
        var done = false
        scope.detectHorizontalDragGestures(onDragStart = {
            total = 0f
            done = false
        }) { change, dragAmount ->
            change.consume()
            total += dragAmount
            if (!done && total >= distance) {
                done = true
                onSwipe.run()
            }
        }
    }

    /** The boxed Offset the screen keeps positions in (lastTapPosition). */
    @JvmStatic
    fun offset(x: Float, y: Float): Any = Offset(x, y)

    /** The y of a boxed Offset (a drag amount). */
    @JvmStatic
    fun offsetY(offset: Any?): Float = (offset as Offset).y
}

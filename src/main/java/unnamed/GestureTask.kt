package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * ActivityPointerHandler kind 1 (LongPacker.runGestures runs it on the pointer scope): touches as
 * mouse reports while enabled() is true (the program reads the mouse). cellSize() gives the cell
 * (width, height) pair, gridSize() the (columns, rows) pair the cell is clamped to; onTouch gets
 * (MouseEventType, column, row): press at the down, a drag each time another cell is reached,
 * release where the finger lifts. The touch is consumed first, so it neither scrolls nor selects.
 */
class GestureTask(
    private val enabled: ContentAction,
    private val cellSize: ContentAction,
    private val gridSize: ContentAction,
    private val onTouch: Fn3,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            if (enabled.invoke() != true) return@awaitEachGesture
            down.consume()
            var last = cellOf(down.position.x, down.position.y) ?: return@awaitEachGesture
            onTouch.invoke(MouseEventType.PRESS, last.first, last.second)
            while (true) {
                val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull { it.id == down.id }
                    ?: break
                change.consume()
                val cell = cellOf(change.position.x, change.position.y) ?: last
                if (!change.pressed) {
                    onTouch.invoke(MouseEventType.RELEASE, cell.first, cell.second)
                    break
                }
                if (cell != last) {
                    last = cell
                    onTouch.invoke(MouseEventType.DRAG, cell.first, cell.second)
                }
            }
        }
    }

    // The (column, row) under a position; null while the cell size is unknown.
    private fun cellOf(x: Float, y: Float): Pair<Int, Int>? {
        val size = cellSize.invoke() as qe1
        val width = (size.d as Number).toFloat()
        val height = (size.e as Number).toFloat()
        if (width <= 0f || height <= 0f) return null
        val grid = gridSize.invoke() as ValuePair
        val columns = (grid.first() as Number).toInt()
        val rows = (grid.second() as Number).toInt()
        return Pair((x / width).toInt().coerceIn(0, maxOf(0, columns - 1)), (y / height).toInt().coerceIn(0, maxOf(0, rows - 1)))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.DragGridTracker.trackGesture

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
    // The press, drags and release are DragGridTracker's, the first commit's tracking of one touch.
    private val block: suspend PointerInputScope.() -> Unit = {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            if (enabled.invoke() != true) return@awaitEachGesture
            down.consume()
            trackGesture(down, ::cellSize, ::gridSize, { _, _ -> }, { _, _, _, _, _ -> }) { type, column, row, _ ->
                onTouch.invoke(type, column, row)
            }
        }
    }

    private fun cellSize(): Pair<Float, Float> {
        val size = cellSize.invoke() as CellSizePair
        return Pair((size.d as Number).toFloat(), (size.e as Number).toFloat())
    }

    private fun gridSize(): Pair<Int, Int> {
        val grid = gridSize.invoke() as ValuePair
        return Pair((grid.first() as Number).toInt(), (grid.second() as Number).toInt())
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

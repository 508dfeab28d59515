/*
 * Maps pointer positions to clamped grid cells and runs a per-gesture event loop that reports the
 * raw pointer on every event and a touch action whenever the cell under the pointer changes. Cell
 * and grid sizes are read again on every event, so a resize during a gesture affects the next
 * mapping. The loop follows only the first change of each event and ends on release or when the
 * cell size becomes non-positive.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.isTertiaryPressed

/**
 * Tracks a single touch gesture across the grid: a press on the starting cell,
 * a drag for every cell change, and a release when the pointer goes up.
 */
object DragGridTracker {

    @JvmStatic
    fun toGridCell(position: Long, cellWidth: Float, cellHeight: Float, columns: Int, rows: Int): Pair<Int, Int> {
        val column = (java.lang.Float.intBitsToFloat((position shr 32).toInt()) / cellWidth).toInt()
            .coerceIn(0, maxOf(0, columns - 1))
        val row = (java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt()) / cellHeight).toInt()
            .coerceIn(0, maxOf(0, rows - 1))
        return Pair(column, row)
    }

    @JvmStatic
    fun toGridCell(position: Offset, cellWidth: Float, cellHeight: Float, columns: Int, rows: Int): Pair<Int, Int> =
        toGridCell(position.packedValue, cellWidth, cellHeight, columns, rows)

    suspend fun AwaitPointerEventScope.trackGesture(
        down: PointerChange,
        cellSize: () -> Pair<Float, Float>,
        gridSize: () -> Pair<Int, Int>,
        onPointer: (Long, PackedOffset) -> Unit,
        onPointerInCell: (Long, PackedOffset, Float, Int, Int) -> Unit,
        onTouch: (TouchAction, Int, Int, Int) -> Unit
    ) {
        val (cellWidth, cellHeight) = cellSize()
        // Returns before PRESS when the initial cell size is non-positive, so no callback fires at
        // all.
        if (cellWidth <= 0.0f || cellHeight <= 0.0f) {
            return
        }
        val (columns, rows) = gridSize()
        var (column, row) = toGridCell(down.position, cellWidth, cellHeight, columns, rows)
        onTouch(TouchAction.PRESS, column, row, 0)
        while (true) {
            val event = awaitPointerEvent(EventPass.Initial)
            // An event with no changes ends the loop without sending a RELEASE.
            val change = event.changes.firstOrNull() ?: return
            val id = change.id.value
            val position = change.position
            val (currentWidth, currentHeight) = cellSize()
            val (currentColumns, currentRows) = gridSize()
            if (currentWidth <= 0.0f || currentHeight <= 0.0f) {
                return
            }
            val buttons = event.buttons
            // If the secondary and tertiary buttons are both pressed, the secondary button wins.
            val button = if (buttons.isSecondaryPressed) {
                2
            } else if (buttons.isTertiaryPressed) {
                1
            } else {
                0
            }
            onPointer(id, PackedOffset(position))
            val height = size.height.toFloat()
            // The cell passed here is the one from before this event's samples are applied.
            onPointerInCell(id, PackedOffset(position), height, column, row)
            // Historical samples come before the current position, so a fast move through columns
            // 1, 2 and 3 emits one DRAG per cell instead of jumping straight to 3.
            val points = change.historical.map { PackedOffset(it.position) } + PackedOffset(position)
            for (point in points) {
                val (newColumn, newRow) = toGridCell(point.packedValue, currentWidth, currentHeight, currentColumns, currentRows)
                if (newColumn != column || newRow != row) {
                    onTouch(TouchAction.DRAG, newColumn, newRow, button)
                    row = newRow
                    column = newColumn
                }
            }
            val released = GestureChecks.endsGesture(change)
            change.consume()
            if (released) {
                // RELEASE is computed from the final position, so it fires even when that cell
                // equals the last DRAG cell.
                val (endColumn, endRow) = toGridCell(change.position, currentWidth, currentHeight, currentColumns, currentRows)
                onTouch(TouchAction.RELEASE, endColumn, endRow, button)
                return
            }
        }
    }
}

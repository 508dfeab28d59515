package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Follows the pointer that went down until it lifts, turning its movement into whole cells:
 * every change goes to onMove (for the fling's speed); a step with only lines goes to onLines,
 * one that also crosses columns to onStep(columns, lines). Positive lines mean the finger moved
 * up. A step never covers more lines than the view has rows of history when it has any
 * (maxOffset), so a fast drag over a short history is not reported as a jump past it. A touch
 * held past the long-press timeout before it moves past the touch slop is a long press: it scrolls
 * nothing.
 */
suspend fun AwaitPointerEventScope.dragScroll(
    down: PointerInputChange,
    cellSize: () -> Pair<Float, Float>,
    maxOffset: () -> Int,
    onMove: (PointerInputChange) -> Unit,
    onLines: (Int) -> Unit,
    onStep: (Int, Int) -> Unit,
) {
    var pendingX = 0f
    var pendingY = 0f
    var dragging = false
    while (true) {
        val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: return
        if (!change.pressed) {
            change.consume()
            return
        }
        if (!dragging) {
            if (change.uptimeMillis - down.uptimeMillis > viewConfiguration.longPressTimeoutMillis) return
            dragging = (change.position - down.position).getDistance() > viewConfiguration.touchSlop
        }
        onMove(change)
        val (cellWidth, cellHeight) = cellSize()
        if (cellWidth <= 0f || cellHeight <= 0f) return
        pendingX += change.position.x - change.previousPosition.x
        pendingY += change.position.y - change.previousPosition.y
        change.consume()
        val columns = (pendingX / cellWidth).toInt()
        var lines = -(pendingY / cellHeight).toInt()
        pendingX -= columns * cellWidth
        pendingY += lines * cellHeight
        val limit = maxOffset()
        if (limit > 0) {
            lines = lines.coerceIn(-limit, limit)
        }
        if (columns != 0) {
            onStep(columns, lines)
        } else if (lines != 0) {
            onLines(lines)
        }
    }
}

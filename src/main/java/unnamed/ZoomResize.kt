package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Commits a pinch zoom: after a short pause (a newer zoom cancels this one), the preview font
 * size becomes the font size, the cell size scales with it, and the grid gets as many columns and
 * rows as the same area now holds; resizeTarget holds the (columns, rows) callback that resizes
 * the session.
 */
suspend fun resizeAfterZoom(
    cellSize: MutableState<Pair<Float, Float>>,
    columnCount: MutableState<*>,
    rowCount: MutableState<*>,
    fontSize: MutableState<Float>,
    resizeTarget: MutableState<*>,
    previewFontSize: MutableState<Float>,
) {
    delay(90L)
    val oldSize = fontSize.value
    val newSize = previewFontSize.value
    if (oldSize <= 0f || newSize == oldSize) return
    val scale = newSize / oldSize
    val (cellWidth, cellHeight) = cellSize.value
    fontSize.value = newSize
    cellSize.value = Pair(cellWidth * scale, cellHeight * scale)
    val columns = (columnCount.value as? Int) ?: return
    val rows = (rowCount.value as? Int) ?: return
    // The area the grid covers stays; e.g. 80 columns at twice the size become 40.
    val newColumns = Colors.clamp(columns / scale, columns)
    val newRows = Colors.clamp(rows / scale, rows)
    @Suppress("UNCHECKED_CAST")
    (columnCount as MutableState<Any?>).value = newColumns
    @Suppress("UNCHECKED_CAST")
    (rowCount as MutableState<Any?>).value = newRows
    @Suppress("UNCHECKED_CAST")
    (resizeTarget.value as? (Int, Int) -> Unit)?.invoke(newColumns, newRows)
}

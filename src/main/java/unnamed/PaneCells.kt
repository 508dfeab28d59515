package unnamed

import androidx.compose.ui.geometry.Offset

/** Maps a pointer position in a pane to its grid cell with the pane's cell size. */
object PaneCells {
    @JvmStatic
    fun cellAt(metrics: ReadState, position: Offset): Long {
        val pair = metrics.value as ValuePair
        val width = (pair.first() as Number).toFloat()
        val height = (pair.second() as Number).toFloat()
        val column = if (width > 0f) maxOf(0, (position.x / width).toInt()) else 0
        val row = if (height > 0f) maxOf(0, (position.y / height).toInt()) else 0
        return TerminalViewState.cell(row, column)
    }
}

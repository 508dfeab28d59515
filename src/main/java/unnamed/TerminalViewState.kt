package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A pane's text selection. lines holds the two ends (anchor, then the moving end) as packed cells,
 * row in the high 32 bits (counted from the top of the visible screen) and column in the low ones;
 * it is empty when nothing is selected.
 */
open class TerminalViewState : Interpolator {
    @JvmField val lines = mutableStateListOf<Long>()

    fun select(anchor: Long, end: Long) {
        lines.clear()
        lines.add(anchor)
        lines.add(end)
    }

    fun extendTo(end: Long) {
        if (lines.size == 2) lines[1] = end
    }

    override fun clear() {
        lines.clear()
    }

    // The first selected row on the screen (where the selection's menu is anchored); 0 when none.
    fun currentRow(): Int = if (lines.size < 2) 0 else minOf(row(lines[0]), row(lines[1]))

    // True when the selection's first row is the last one seen (nothing below it was selected).
    fun isAtBottom(): Boolean = lines.size < 2 || row(lines[0]) == row(lines[1])

    /** The selected text, row by row; scrollRow is how far the pane is scrolled back. */
    fun selectedText(buffer: GridBuffer?, scrollRow: Int): String {
        if (buffer == null || lines.size < 2) return ""
        var start = lines[0]
        var end = lines[1]
        if (start > end) start = end.also { end = start }
        val out = StringBuilder()
        for (r in row(start)..row(end)) {
            val text = buffer.toText(r, scrollRow) ?: ""
            val from = if (r == row(start)) minOf(column(start), text.length) else 0
            val to = if (r == row(end)) minOf(column(end) + 1, text.length) else text.length
            if (from < to) out.append(text, from, to)
            if (r != row(end)) out.append('\n')
        }
        return out.toString()
    }

    // The selection as the touch gestures drive it: setStart/setEnd place the ends (setEnd is the
    // end that moves), refresh reads the text between them.
    @JvmField val handleDragging = mutableStateOf(false)

    var selectionContent by mutableStateOf("")

    val anchors: List<Long>
        get() = lines

    fun hasSelection(): Boolean = lines.size == 2

    fun setStart(row: Int, column: Int) {
        if (lines.size < 2) select(cell(row, column), cell(row, column)) else lines[0] = cell(row, column)
    }

    fun setEnd(row: Int, column: Int) {
        if (lines.size < 2) select(cell(row, column), cell(row, column)) else lines[1] = cell(row, column)
    }

    /** The ends in reading order, or null when nothing is selected. */
    fun selectionRange(): SelectionRange? {
        if (lines.size < 2) return null
        val start = minOf(lines[0], lines[1])
        val end = maxOf(lines[0], lines[1])
        return SelectionRange(row(start), column(start), row(end), column(end))
    }

    fun refresh(buffer: GridBuffer?, scrollRow: Int) {
        selectionContent = selectedText(buffer, scrollRow)
    }

    fun beginHandleDrag() {
        handleDragging.value = true
    }

    /** Moves both ends by rows, so the selection stays on its text when the view scrolls. */
    fun shiftBy(rows: Int) {
        for (i in lines.indices) lines[i] = cell(row(lines[i]) + rows, column(lines[i]))
    }

    // The names the screen's row-shift step uses.
    fun isActive(): Boolean = hasSelection()

    fun isBusy(): Boolean = handleDragging.value

    fun reset() = clear()

    fun update(buffer: GridBuffer?, scrollRow: Int) = refresh(buffer, scrollRow)

    // The names the smooth scroll (ThrottledFlushTask) uses: the selection follows the rows the
    // view scrolled and is read again at the new scroll row.
    override val entries: List<*>
        get() = lines

    override fun flush(count: Int) = shiftBy(count)

    override fun fill(grid: GridBuffer, limit: Int) = refresh(grid, limit)

    companion object {
        @JvmStatic fun cell(row: Int, column: Int): Long = (row.toLong() shl 32) or (column.toLong() and 0xffffffffL)

        @JvmStatic fun row(cell: Long): Int = (cell shr 32).toInt()

        @JvmStatic fun column(cell: Long): Int = cell.toInt()
    }
}

package unnamed

import androidx.compose.runtime.mutableStateListOf

/**
 * A pane's text selection. lines holds the two ends (anchor, then the moving end) as packed cells,
 * row in the high 32 bits (counted from the top of the visible screen) and column in the low ones;
 * it is empty when nothing is selected.
 */
open class TerminalViewState {
    @JvmField val lines = mutableStateListOf<Long>()

    fun select(anchor: Long, end: Long) {
        lines.clear()
        lines.add(anchor)
        lines.add(end)
    }

    fun extendTo(end: Long) {
        if (lines.size == 2) lines[1] = end
    }

    fun clear() {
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

    companion object {
        @JvmStatic fun cell(row: Int, column: Int): Long = (row.toLong() shl 32) or (column.toLong() and 0xffffffffL)

        @JvmStatic fun row(cell: Long): Int = (cell shr 32).toInt()

        @JvmStatic fun column(cell: Long): Int = cell.toInt()
    }
}

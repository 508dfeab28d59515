package unnamed

/**
 * Maps touch positions (px) on the terminal to cells. Results are (row, column) pairs; rows count
 * from the top of the visible screen.
 */
object CellMapping {
    // Characters that end a word besides blanks: quotes, brackets and separators.
    private const val DELIMITERS = "\"'`()[]{}<>,;|"

    /** The cell under (x, y), clamped to the screen. */
    fun cellAtPosition(cellWidth: Float, screen: GridBuffer, cellHeight: Float, x: Float, y: Float): ValuePair {
        val row = (y / cellHeight).toInt().coerceIn(0, maxOf(0, screen.rows - 1))
        val column = (x / cellWidth).toInt().coerceIn(0, maxOf(0, screen.columns - 1))
        return ValuePair(row, column)
    }

    /**
     * Where a selection end lands for (x, y): the cell under it, moved to the first half when it
     * is the second half of a wide character.
     */
    fun selectionPointAt(screen: GridBuffer, scrollRow: ObservedValue, cellWidth: Float, cellHeight: Float, x: Float, y: Float): ValuePair {
        val cell = cellAtPosition(cellWidth, screen, cellHeight, x, y)
        val row = cell.first() as Int
        var column = cell.second() as Int
        if (column > 0 && screen.cell(row, column, (scrollRow.value as Number).toInt()).wideTrailer) {
            column--
        }
        return ValuePair(row, column)
    }

    /**
     * The first and last column of the word at (row, column), or null when that cell is blank or
     * a delimiter.
     */
    fun wordAt(screen: GridBuffer, scrollRow: ObservedValue, row: Int, column: Int): ValuePair? {
        val offset = (scrollRow.value as Number).toInt()
        if (!isWordCell(screen.cell(row, column, offset))) {
            return null
        }
        var start = column
        while (start > 0 && isWordCell(screen.cell(row, start - 1, offset))) {
            start--
        }
        var end = column
        while (end < screen.columns - 1 && isWordCell(screen.cell(row, end + 1, offset))) {
            end++
        }
        return ValuePair(start, end)
    }

    // The second half of a wide character belongs to the word its first half is in.
    private fun isWordCell(cell: TerminalCell): Boolean {
        if (cell.wideTrailer) {
            return true
        }
        val text = cell.ch ?: return false
        return text.isNotBlank() && text.none { DELIMITERS.indexOf(it) >= 0 }
    }
}

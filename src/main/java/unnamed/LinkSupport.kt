package unnamed

import androidx.compose.runtime.MutableState

/** Hyperlinks in the terminal (OSC 8): which schemes a tap opens, and the pressed link cell. */
object LinkSupport {
    private val schemes = listOf("http", "https", "ftp", "mailto", "file")

    /** The schemes a tap opens (lower case); others need the override. */
    fun allowedSchemes(): List<String> = schemes

    /**
     * Sets the pressed link cell, (row, column) on the visible screen, or null; the renderer
     * underlines that cell's link while it is pressed.
     */
    @Suppress("UNCHECKED_CAST")
    fun setPressedCell(state: ObservedValue, cell: ValuePair?) {
        (state as MutableState<Any?>).value = if (cell == null) null else Cell(cell.first(), cell.second())
    }
}

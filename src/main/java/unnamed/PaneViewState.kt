package unnamed

/**
 * A pane's TerminalViewState: f is the selection ends, f() the row the selection
 * menu is anchored to, e() whether the selection sits on one row.
 */
class PaneViewState : TerminalViewState() {
    @JvmField val f = lines

    fun f(): Int = currentRow()

    fun e(): Boolean = isAtBottom()
}

package unnamed

/** A history-size reader; kind 3 gives how many rows the screen can scroll back (0 without one). */
class ScrollbackRowsReader(@JvmField val kind: Int) : NoArgCallback {
    @JvmField var screen: TerminalScreen? = null

    override fun a(): Any? = (screen as GridBuffer?)?.maxOffset() ?: 0
}

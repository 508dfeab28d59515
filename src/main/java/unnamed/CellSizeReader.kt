package unnamed

/** A cell-size reader; kind 0 gives the pane's cell (width, height) in px. */
class CellSizeReader(@JvmField val kind: Int) : NoArgCallback {
    @JvmField var width: Float = 0f
    @JvmField var height: Float = 0f

    override fun a(): Any? = Pair(width, height)
}

package unnamed

/** A cell-size reader; kind 0 gives the pane's cell (width e, height f) in px. */
class CellSizeReader(@JvmField val kind: Int) : sf0 {
    @JvmField var e: Float = 0f
    @JvmField var f: Float = 0f

    override fun a(): Any? = Pair(e, f)
}

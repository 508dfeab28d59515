package unnamed

/**
 * A drag step callback; kind 1 is a drag step across columns: (columns, lines) is kept in e and
 * f for the fling that follows the release and sent to g as (columns, lines, null).
 */
class DragCellStepCallback(@JvmField val kind: Int) : hg0 {
    @JvmField var e: go1? = null
    @JvmField var f: go1? = null
    @JvmField var g: jg0? = null

    override fun g(p1: Any?, p2: Any?): Any? {
        e!!.d = (p1 as Number).toFloat()
        f!!.d = (p2 as Number).toFloat()
        g!!.invoke(p1, p2, null)
        return Unit
    }
}

package unnamed

/**
 * A line-step callback; kind 1 is a drag step of whole lines only: kept as the tracker's
 * last value (e.b) and sent to f as (0 columns, lines, null).
 */
class DragLineStepCallback(@JvmField val kind: Int) : dg0 {
    @JvmField var e: DragAnchor? = null
    @JvmField var f: Fn3? = null

    override fun l(p1: Any?): Any? {
        e!!.b = p1
        f!!.invoke(0, p1, null)
        return Unit
    }
}

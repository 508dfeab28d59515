package unnamed

/**
 * A line-step callback; kind 1 is a drag step of whole lines only: kept as the tracker's
 * last value (tracker.b) and sent to onStep as (0 columns, lines, null).
 */
class DragLineStepCallback(@JvmField val kind: Int) : OneArgCallback {
    @JvmField var tracker: DragAnchor? = null
    @JvmField var onStep: Fn3? = null

    override fun l(p1: Any?): Any? {
        tracker!!.b = p1
        onStep!!.invoke(0, p1, null)
        return Unit
    }
}

package unnamed

/** A fling-step callback; kind 6 sends each step of the fling to onStep as (columns, lines, null). */
class FlingStepForwarder(@JvmField val kind: Int) : TwoArgCallback {
    @JvmField var onStep: Fn3? = null

    override fun g(p1: Any?, p2: Any?): Any? {
        onStep!!.invoke(p1, p2, null)
        return Unit
    }
}

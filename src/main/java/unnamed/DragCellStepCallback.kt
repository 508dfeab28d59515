package unnamed

import kotlin.jvm.internal.Ref

/**
 * A drag step callback; kind 1 is a drag step across columns: (columns, lines) is kept in
 * lastColumns and lastLines for the fling that follows the release and sent to onStep as (columns,
 * lines, null).
 */
class DragCellStepCallback(@JvmField val kind: Int) : TwoArgCallback {
    @JvmField var lastColumns: Ref.FloatRef? = null
    @JvmField var lastLines: Ref.FloatRef? = null
    @JvmField var onStep: Fn3? = null

    override fun g(p1: Any?, p2: Any?): Any? {
        lastColumns!!.element = (p1 as Number).toFloat()
        lastLines!!.element = (p2 as Number).toFloat()
        onStep!!.invoke(p1, p2, null)
        return Unit
    }
}

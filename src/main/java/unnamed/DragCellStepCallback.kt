package unnamed

import kotlin.jvm.internal.Ref

/**
 * A drag step callback; kind 1 is a drag step across columns: (columns, lines) is kept in e and
 * f for the fling that follows the release and sent to g as (columns, lines, null).
 */
class DragCellStepCallback(@JvmField val kind: Int) : hg0 {
    @JvmField var e: Ref.FloatRef? = null
    @JvmField var f: Ref.FloatRef? = null
    @JvmField var g: Fn3? = null

    override fun g(p1: Any?, p2: Any?): Any? {
        e!!.element = (p1 as Number).toFloat()
        f!!.element = (p2 as Number).toFloat()
        g!!.invoke(p1, p2, null)
        return Unit
    }
}

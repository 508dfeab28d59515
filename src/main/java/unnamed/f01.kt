package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** R8's merged move lambda; kind 2 feeds each change of the drag to the fling's velocity tracker (e's b.e). */
class f01(@JvmField val kind: Int) : dg0 {
    @JvmField var e: iw1? = null

    override fun l(p1: Any?): Any? {
        val change = p1 as PointerInputChange
        e!!.b.e.addPosition(change.uptimeMillis, change.position)
        return Unit
    }
}

package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** A move callback; kind 2 feeds each change of the drag to the fling's velocity tracker. */
class DragVelocityFeeder(@JvmField val kind: Int) : OneArgCallback {
    @JvmField var animator: FlingAnimator? = null

    override fun l(p1: Any?): Any? {
        val change = p1 as PointerInputChange
        animator!!.tracker.velocity.addPosition(change.uptimeMillis, change.position)
        return Unit
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Holds frame waiters back while closed (FrameWaiter mode 2); release opens it and lets them go on. */
class FrameGate {
    @JvmField val lock = Any()
    @JvmField var open = false
    @JvmField val waiters: MutableList<Any?> = ArrayList()

    fun release() {
        val waiting = synchronized(lock) {
            open = true
            val taken = ArrayList(waiters)
            waiters.clear()
            taken
        }
        for (waiter in waiting) {
            @Suppress("UNCHECKED_CAST")
            (waiter as Continuation<Unit>).resume(Unit)
        }
    }
}

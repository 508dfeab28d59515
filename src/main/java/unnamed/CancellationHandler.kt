package unnamed

import android.view.Choreographer

/**
 * On cancellation, takes a frame waiter back out of where it waits: tag 1 from a FrameDispatcher's
 * queue (first) the entry second; tag 2 the entry second from the choreographer of the FrameWaiter
 * first; tag 8 the continuation second from a FrameGate's waiters (first).
 */
class CancellationHandler(@JvmField val tag: Int) : (Throwable?) -> Unit {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun invoke(cause: Throwable?) {
        when (tag) {
            1 -> {
                val dispatcher = first as FrameDispatcher
                synchronized(dispatcher.lock) {
                    dispatcher.queue.remove(second)
                }
            }
            2 -> ((first as FrameWaiter).choreographer as Choreographer).removeFrameCallback(second as FrameCallbackEntry)
            else -> {
                val gate = first as FrameGate
                synchronized(gate.lock) {
                    gate.waiters.remove(second)
                }
            }
        }
    }
}

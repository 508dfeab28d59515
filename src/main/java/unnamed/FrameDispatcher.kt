package unnamed

import android.view.Choreographer

/**
 * Runs the frame waiters queued on it from one shared choreographer callback: scheduled says that
 * callback is posted for the coming frame; queue and scheduled change only under lock.
 */
class FrameDispatcher(@JvmField val choreographer: Choreographer) {
    @JvmField val lock = Any()
    @JvmField val queue = ArrayList<FrameCallbackEntry>()
    @JvmField var scheduled = false

    @JvmField val frameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val entries = synchronized(lock) {
            scheduled = false
            val taken = ArrayList(queue)
            queue.clear()
            taken
        }
        for (entry in entries) {
            entry.doFrame(frameTimeNanos)
        }
    }
}

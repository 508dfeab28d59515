package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

/** A frame waiter queued on a choreographer: on the frame it runs scope with the frame time and resumes cont with the result. */
class FrameCallbackEntry : Choreographer.FrameCallback {
    @JvmField var cont: CancellableContinuation<Any?>? = null
    @JvmField var scope: ContinuationInvoker? = null

    override fun doFrame(frameTimeNanos: Long) {
        cont!!.resumeWith(runCatching { scope!!.invoke(frameTimeNanos) })
    }
}

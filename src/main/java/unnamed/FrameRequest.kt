package unnamed

import kotlinx.coroutines.CancellableContinuation

/** A frame waiter registered with a FrameHost: on the frame it runs onFrame and resumes cont with the result. */
class FrameRequest : FrameSource {
    @JvmField var cont: CancellableContinuation<Any?>? = null
    @JvmField var onFrame: ContinuationInvoker? = null

    override fun c(frameTimeNanos: Long) {
        cont!!.resumeWith(runCatching { onFrame!!.invoke(frameTimeNanos) })
    }
}

/*
 * A coroutine context element that suspends a caller until the next frame, in one of three ways
 * chosen by mode. Mode 0 queues on a FrameDispatcher or posts straight to a Choreographer. Mode 1
 * registers a request with a FrameSource. Any other mode first waits for a FrameGate to open and
 * then delegates to a wrapped waiter. The target and choreographer fields must be set, with types
 * that match the mode, before awaitNextFrame runs. Every branch that suspends registers a
 * cancellation handler.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameWaiter(val mode: Int) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = FrameWaiterKey

    @JvmField
    var target: Any? = null

    /**
     * This field holds a different thing in each mode: the Choreographer to post to in mode 0, a
     * FrameHost in mode 1, and the wrapped FrameWaiter in the gate mode.
     */
    var choreographer: Any? = null

    // PendingStateFlusher's name: waits for the next frame and applies it.
    suspend fun withFrame(applier: FrameApplier): Any? = awaitNextFrame(applier)

    suspend fun awaitNextFrame(scope: ContinuationInvoker): Any? {
        when (mode) {
            0 -> {
                val dispatcher = target as FrameDispatcher
                return suspendCancellableCoroutine<Any?> { cont ->
                    val entry = FrameCallbackEntry()
                    entry.cont = cont
                    entry.scope = scope
                    if (dispatcher.choreographer == choreographer) {
                        // The dispatcher already drives this choreographer: queue the callback on its own frame pass
                        synchronized(dispatcher.lock) {
                            dispatcher.queue.add(entry)
                            // While scheduled is set, new entries only join the queue, so the
                            // dispatcher's frame callback is posted once rather than once per
                            // waiter.
                            if (!dispatcher.scheduled) {
                                dispatcher.scheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                            }
                        }
                        // The cancellation handler holds both the dispatcher and the queued entry.
                        val handler = CancellationHandler(1)
                        handler.first = dispatcher
                        handler.second = entry
                        cont.invokeOnCancellation(handler)
                    } else {
                        (choreographer as Choreographer).postFrameCallback(entry)
                        val handler = CancellationHandler(2)
                        handler.first = this@FrameWaiter
                        handler.second = entry
                        cont.invokeOnCancellation(handler)
                    }
                }
            }
            1 -> {
                return suspendCancellableCoroutine<Any?> { cont ->
                    val source = target as FrameSource
                    val request = FrameRequest()
                    request.cont = cont
                    request.onFrame = scope
                    // The cancellation callback keeps the registration returned by the source.
                    val registration = source.register(request, choreographer as FrameHost)
                    val callback = CancellationCallback(2)
                    callback.first = registration
                    cont.invokeOnCancellation(callback)
                }
            }
            else -> {
                // Hold the frame until the gate is open, then forward to the wrapped clock
                val gate = target as FrameGate
                // Reading open under the lock first means the caller does not suspend at all when
                // the gate is already open.
                val open = synchronized(gate.lock) { gate.open }
                if (!open) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        // The gate may have opened since the check above: then its waiters were
                        // already let go, so this one goes on at once.
                        synchronized(gate.lock) {
                            if (gate.open) cont.resume(Unit) else (gate.waiters as ArrayList<Any?>).add(cont)
                        }
                        val handler = CancellationHandler(8)
                        handler.first = gate
                        handler.second = cont
                        cont.invokeOnCancellation(handler)
                    }
                }
                // After the gate, the wrapped waiter does the actual frame wait, so its own mode
                // decides how the frame is awaited.
                return (choreographer as FrameWaiter).awaitNextFrame(scope)
            }
        }
    }

}

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The pointer waits of a hand-written state machine: each starts the wait with the machine as its
 * continuation and returns the result, or COROUTINE_SUSPENDED when the machine is resumed later.
 */
object CoroutineHelper {
    /**
     * awaitFirstDown with a default mask: bit 0 set leaves requireUnconsumed at its default
     * (true); clear means it was passed, as false, so a press a child consumed still starts.
     */
    fun awaitDown(scope: AwaitPointerEventScope, continuation: TaskContinuation, mask: Int): Any? {
        val requireUnconsumed = (mask and 1) != 0
        val wait: suspend AwaitPointerEventScope.() -> PointerInputChange = { awaitFirstDown(requireUnconsumed) }
        return wait.startCoroutineUninterceptedOrReturn(scope, continuation)
    }

    fun awaitEvent(scope: AwaitPointerEventScope, continuation: TaskContinuation): Any? {
        val wait: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent() }
        return wait.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}

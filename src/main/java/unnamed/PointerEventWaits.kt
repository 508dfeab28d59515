package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Compose's AwaitPointerEventScope waits, for a hand-written state machine that calls them with its
// own continuation: they give the result or COROUTINE_SUSPENDED (and then resume the continuation
// with it).

// awaitPointerEvent(pass)
fun AwaitPointerEventScope.awaitPointerEventResult(pass: PointerEventPass, continuation: Continuation<Any?>): Any? {
    val wait: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
    return wait.startCoroutineUninterceptedOrReturn(this, continuation)
}

// The next event within timeMillis, null when the time runs out.
fun AwaitPointerEventScope.awaitPointerEventWithin(timeMillis: Long, block: TimedPointerWait, continuation: Continuation<Any?>): Any? {
    val wait: suspend AwaitPointerEventScope.() -> PointerEvent? = {
        withTimeoutOrNull(timeMillis) { awaitPointerEvent(block.pass) }
    }
    return wait.startCoroutineUninterceptedOrReturn(this, continuation)
}

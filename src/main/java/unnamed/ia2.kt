package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * R8's name for compose's AwaitPointerEventScope. A hand-written state machine calls its suspend
 * members with its own continuation: they give the result or COROUTINE_SUSPENDED (and then resume
 * the continuation with it).
 */
typealias ia2 = AwaitPointerEventScope

// viewConfiguration
fun AwaitPointerEventScope.i(): ViewConfiguration = viewConfiguration

// touchSlop
fun ViewConfiguration.d(): Float = touchSlop

// longPressTimeoutMillis
fun ViewConfiguration.c(): Long = longPressTimeoutMillis

// awaitPointerEvent(pass)
fun AwaitPointerEventScope.a(pass: PointerEventPass, continuation: mv): Any? {
    val wait: suspend AwaitPointerEventScope.() -> PointerEvent = { awaitPointerEvent(pass) }
    return wait.startCoroutineUninterceptedOrReturn(this, continuation)
}

// The next event within timeMillis, null when the time runs out.
fun AwaitPointerEventScope.o(timeMillis: Long, block: TimedPointerWait, continuation: mv): Any? {
    val wait: suspend AwaitPointerEventScope.() -> PointerEvent? = {
        withTimeoutOrNull(timeMillis) { awaitPointerEvent(block.pass) }
    }
    return wait.startCoroutineUninterceptedOrReturn(this, continuation)
}

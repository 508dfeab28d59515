package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Foundation's awaitFirstDown, called by a hand-written state machine. */
object FirstDownWait {
    // The first down, consumed or not (mask 2: the pass is the default, Main).
    @JvmStatic
    fun await(scope: AwaitPointerEventScope?, continuation: Continuation<Any?>, mask: Int): Any? {
        val wait: suspend AwaitPointerEventScope.() -> PointerInputChange = { awaitFirstDown(requireUnconsumed = false) }
        return wait.startCoroutineUninterceptedOrReturn(scope!!, continuation)
    }
}

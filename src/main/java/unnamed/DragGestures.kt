package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * detectDragGestures as a state machine calls it: (scope, onDragStart, onDrag, continuation, mask), mask
 * bits 1 and 2 leaving onDragEnd and onDragCancel at their defaults.
 */
object DragGestures {
    @JvmStatic
    fun detect(scope: PointerInputScope, onDragStart: Function1<Any?, Any?>, onDrag: Function2<Any?, Any?, Any?>,
        continuation: Continuation<Any?>, @Suppress("UNUSED_PARAMETER") mask: Int): Any? {
        val block: suspend () -> Unit = {
            scope.detectDragGestures(
                onDragStart = { offset: Offset -> onDragStart.invoke(offset) },
                onDrag = { change: PointerInputChange, amount: Offset -> onDrag.invoke(change, amount) },
            )
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

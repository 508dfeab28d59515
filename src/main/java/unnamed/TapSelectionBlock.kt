package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * ActivityPointerHandler kind 0 on the main terminal, run inside awaitPointerEventScope: each tap
 * (down and up without leaving the touch slop) drops the selection. It also holds the activity
 * and the cell size the handler gives it.
 */
class TapSelectionBlock(
    private val terminalState: rc2,
    @Suppress("unused") private val activity: Any?,
    @Suppress("unused") private val cellSizeState: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            awaitFirstDown(requireUnconsumed = false)
            if (waitForUpOrCancellation() != null) terminalState.clear()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

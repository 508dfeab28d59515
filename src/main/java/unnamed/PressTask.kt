package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * ActivityPointerHandler kind 4, a repeatable user-defined key of the key bar: like TapTask, the
 * entry goes to onKey on a tap and repeatedly while held.
 */
class PressTask(
    private val scope: CoroutineScope,
    private val onKey: ContinuationInvoker,
    private val entry: PressState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        TapTask.repeatWhileHeld(this, scope) { onKey.handle(entry) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

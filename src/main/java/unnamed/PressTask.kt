package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ActivityPointerHandler kind 4, a repeatable user-defined key of the key bar: the entry goes to
 * onKey on a tap, and while held after 400 ms every 60 ms.
 */
class PressTask(
    private val scope: CoroutineScope,
    private val onKey: ContinuationInvoker,
    private val entry: PressState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        detectTapGestures(onPress = {
            var repeated = false
            val repeat = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                delay(400L)
                while (true) {
                    repeated = true
                    onKey.handle(entry)
                    delay(60L)
                }
            }
            val released = tryAwaitRelease()
            repeat.cancel()
            if (released && !repeated) onKey.handle(entry)
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ActivityPointerHandler kind 3, a repeatable key of the key bar: a tap sends the key once;
 * holding it sends it again after 400 ms and then every 60 ms until the finger lifts. The repeats
 * run in scope (the key bar's), so they stop with it.
 */
class TapTask(
    private val scope: CoroutineScope,
    private val onKey: ContinuationInvoker,
    private val key: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = { repeatWhileHeld(this, scope) { onKey.handle(key) } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)

    companion object {
        /** Sends on a tap, and while held after 400 ms every 60 ms. */
        suspend fun repeatWhileHeld(pointer: PointerInputScope, scope: CoroutineScope, send: () -> Unit) {
            pointer.detectTapGestures(onPress = {
                var repeated = false
                val repeat = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    delay(400L)
                    while (true) {
                        repeated = true
                        send()
                        delay(60L)
                    }
                }
                val released = tryAwaitRelease()
                repeat.cancel()
                if (released && !repeated) send()
            })
        }
    }
}

package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ActivityPointerHandler kind 3, a repeatable key of the key bar: while the key is held, repeatKey
 * sends it again after 400 ms and then every 60 ms until the finger lifts (the key's button sends
 * the tap). The button consumes the press first, so it is taken consumed. The repeats run in scope
 * (the key bar's), so they stop with it.
 */
class TapTask(
    private val scope: CoroutineScope,
    private val onKey: ContinuationInvoker,
    private val key: VirtualKey,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            val repeat = scope.launch { repeatKey(onKey, key) }
            waitForUpOrCancellation()
            repeat.cancel()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

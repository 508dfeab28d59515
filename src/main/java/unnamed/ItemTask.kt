package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** CoroutineTask case 0's child coroutine: reports the newest received item to the sink. */
class ItemTask(
    private val item: Any?,
    private val sink: ItemSink,
    private val stateA: MutableState<*>,
    private val stateB: MutableState<*>,
    private val completion: Continuation<*>?,
    private val tag: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sink.emit(item as Interaction)
    }
}

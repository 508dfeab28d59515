package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** A flow built from block, run in dispatcher (flowOn); its tag tells it from other flow builders. */
class ChainedFlow(@JvmField val tag: Int) : Flow<Any?> {
    @JvmField var block: (suspend FlowCollector<Any?>.() -> Unit)? = null
    @JvmField var dispatcher: CoroutineContext = EmptyCoroutineContext

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow(block!!).flowOn(dispatcher).collect(collector)
    }
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** upstream's values, each passed through transform to the collector (Flow.transform). */
class CombinedFlow : Flow<Any?> {
    @JvmField var upstream: Flow<Any?>? = null
    @JvmField var transform: (suspend (FlowCollector<Any?>, Any?) -> Unit)? = null

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val step = transform!!
        upstream!!.collect { value -> step(collector, value) }
    }
}

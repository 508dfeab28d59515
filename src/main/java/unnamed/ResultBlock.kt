package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/** Passes each value of the chained flow on while the provider coroutine is still active. */
class ResultBlock(
    private val upstream: Job,
    private val completion: Continuation<*>?,
    private val tag: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (upstream.isActive) {
            collector.emit(value)
        }
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/** The chained flow's body: starts the (lazy) provider coroutine and lasts as long as it does. */
class UpstreamBlock(
    private val upstream: Job,
    private val completion: Continuation<*>?,
    private val tag: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        upstream.start()
        upstream.join()
    }
}

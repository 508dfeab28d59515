package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/** Sends every value it collects to target. */
class ForwardingCollector(@JvmField val tag: Int) : FlowCollector<Any?> {
    @JvmField var target: SendChannel<Any?>? = null

    override suspend fun emit(value: Any?) {
        target!!.send(value)
    }
}

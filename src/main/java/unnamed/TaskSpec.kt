package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Runs action on each value of input, passing the values on (the flow's onEach). */
class TaskSpec(private val tag: Int) : Flow<Any?> {
    @JvmField var input: Flow<Any?>? = null
    @JvmField var action: (suspend (Any?) -> Unit)? = null

    override suspend fun collect(collector: FlowCollector<Any?>) {
        input!!.collect { value ->
            action!!(value)
            collector.emit(value)
        }
    }
}

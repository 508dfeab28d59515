package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The app's session list mapped to whether any session runs (tag 20 of the app's flow operators). */
class FlowConfig(private val tag: Int) : Flow<Any?> {
    @JvmField var source: Flow<Any?>? = null

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source!!.collect { sessions -> collector.emit(!(sessions as List<*>).isEmpty()) }
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DataStoreUpdate.updateStore's transform of the current data, run in the caller's context. */
class StoreTransform(
    private val transform: suspend (Any?) -> Any?,
    private val currentData: DataSource.Snapshot,
    private val completion: Continuation<*>?,
    private val tag: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = transform(currentData.value)
}

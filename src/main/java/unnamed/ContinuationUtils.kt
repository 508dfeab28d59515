package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object ContinuationUtils {
    /** The flow with repeated values dropped. */
    @JvmStatic
    fun asFlow(flow: Flow<Any?>): SessionDao = SessionDao(flow.distinctUntilChanged())
}

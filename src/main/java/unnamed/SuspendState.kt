/*
 * Exposes the coroutine library's COROUTINE_SUSPENDED marker to callers that compare a result
 * against it by identity.
 */
package unnamed

object SuspendState {
    val COROUTINE_SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

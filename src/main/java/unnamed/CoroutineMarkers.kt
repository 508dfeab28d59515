package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineMarkers {
    /** The value a suspend call returns when it suspended (a state machine reads it once on entry). */
    fun suspendedMarker(): Any = COROUTINE_SUSPENDED
}

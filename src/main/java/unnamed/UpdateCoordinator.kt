package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * The recomposer as PendingStateFlusher drives it. Everything here is read and changed under
 * stateLock. hasWork: something waits to be recomposed or applied (else the loop parks
 * workContinuation until there is); hasFrameWork: that work needs a frame; applyFrame does it.
 */
interface UpdateCoordinator {
    /** The moved entries' places, both ways. */
    class Index(@JvmField val forward: Any, @JvmField val backward: Any)

    /** What is told after each frame: the waiting count and the observers. */
    class Signals(@JvmField val pendingCount: Any, @JvmField val observers: Any)

    val stateLock: Any
    val pendingEntries: MutableList<Any?>
    var workContinuation: CancellableContinuation<Unit>?
    val movedEntries: MutableList<Any?>
    val movedIndex: Index
    val movedKeys: MutableCollection<Any?>
    val entryStates: MutableMap<Any?, Any?>
    val frameSignals: Signals

    fun hasWork(): Boolean

    fun hasFrameWork(): Boolean

    fun unregister(item: Super)

    fun applyFrame(frameTimeNanos: Long, applier: FrameApplier)
}

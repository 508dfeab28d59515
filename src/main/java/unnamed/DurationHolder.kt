package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher

/**
 * A scrollable that flings: it offers the velocity to its nested-scroll parents before and after
 * its own fling, and consume runs its own fling, giving the velocity left over.
 */
abstract class DurationHolder {
    abstract val dispatcher: NestedScrollDispatcher

    abstract suspend fun consume(available: VectorValue): VectorValue
}

/** What the parents take before the fling. */
suspend fun NestedScrollDispatcher.dispatchBefore(available: VectorValue): VectorValue =
    VectorValue(dispatchPreFling(available.velocity))

/** What the parents take of the velocity left after the fling. */
suspend fun NestedScrollDispatcher.dispatchAfter(consumed: VectorValue, available: VectorValue): VectorValue =
    VectorValue(dispatchPostFling(consumed.velocity, available.velocity))

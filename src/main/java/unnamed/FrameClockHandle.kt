package unnamed

import androidx.compose.runtime.MonotonicFrameClock

/**
 * A coroutine context's frame clock (Flows.forContext / Flows.frameClock): collect and
 * awaitNextFrame both wait for the next frame and run onFrame with its time in nanoseconds.
 */
class FrameClockHandle(@JvmField val clock: MonotonicFrameClock) {
    suspend fun <R> collect(onFrame: (Long) -> R): R = clock.withFrameNanos(onFrame)

    suspend fun <R> awaitNextFrame(onFrame: (Long) -> R): R = clock.withFrameNanos(onFrame)
}

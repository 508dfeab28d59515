/*
 * Turns a decaying velocity, launched in scope, into whole-row steps for onRows and keeps each
 * fraction for later frames; a new fling or stop cancels the running one held in job.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.exponentialDecay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A pane's scroll fling: a decaying velocity in rows per second, handed on as whole rows. */
class FlingHandler(private val scope: CoroutineScope) {
    private var job: Job? = null

    fun stop() {
        job?.cancel()
    }

    fun fling(rowsPerSecond: Float, onRows: (Int) -> Unit) {
        job?.cancel()
        job = scope.launch {
            var last = 0f
            var carry = 0f
            AnimationState(0f, rowsPerSecond).animateDecay(exponentialDecay()) {
                carry += value - last
                last = value
                val rows = carry.toInt()
                if (rows != 0) {
                    // Keeps the fraction: carry 2.7 sends 2 rows and leaves 0.7, and toInt
                    // truncates toward zero, so upward flings split the same way.
                    carry -= rows
                    onRows(rows)
                }
            }
        }
    }
}

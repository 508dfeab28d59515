package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Scroll state of the main terminal, one per session (remembered with the screen's scope):
 * tracker.velocity tracks the drag's velocity, flingJob is the running fling. startDrag(uptime,
 * position) starts tracking a new drag and stops a fling; fling(...) starts a fling.
 */
class FlingAnimator(private val scope: CoroutineScope) {
    @JvmField val tracker = Tracker()
    @JvmField var flingJob: Job? = null

    class Tracker {
        @JvmField val velocity = VelocityTracker()
    }

    /** A new drag: the fling stops and the velocity is measured from this down (packed Offset). */
    fun startDrag(uptimeMillis: Long, position: Long) {
        flingJob?.cancel()
        flingJob = null
        tracker.velocity.resetTracking()
        tracker.velocity.addPosition(uptimeMillis, Offset(position))
    }

    companion object {
        /**
         * Flings with the vertical release velocity (px/s), decaying with spec (a
         * DecayAnimationSpec<Float>, else an exponential decay); onDelta gets each frame's
         * distance in px.
         */
        @JvmStatic
        fun fling(animator: FlingAnimator, spec: Any?, velocityX: Float, velocityY: Float, onDelta: Function1<Any?, Any?>) {
            @Suppress("UNCHECKED_CAST")
            val decay = spec as? DecayAnimationSpec<Float> ?: exponentialDecay()
            animator.flingJob?.cancel()
            animator.flingJob = animator.scope.launch {
                var last = 0f
                AnimationState(0f, velocityY).animateDecay(decay) {
                    onDelta(value - last)
                    last = value
                }
            }
        }

        /**
         * FlingAnimationCoroutine's fling after a cell drag (CellDragScroller): the tracked vertical speed in
         * rows of settle.rowHeight px decays, and onStep gets (0, lines) for each row passed, lines
         * positive when the finger moved up, as the drag reported them. The drag's last step
         * (columns, lines) is not needed: the speed comes from the tracker.
         */
        @JvmStatic
        fun fling(animator: FlingAnimator, settle: FlingRowHeight, lastColumns: Float, lastLines: Float, onStep: TwoArgCallback) {
            val rowHeight = settle.rowHeight
            if (rowHeight <= 0f) return
            val linesPerSecond = -animator.tracker.velocity.calculateVelocity().y / rowHeight
            if (linesPerSecond == 0f) return
            animator.flingJob?.cancel()
            animator.flingJob = animator.scope.launch {
                var linesDone = 0
                AnimationState(0f, linesPerSecond).animateDecay(exponentialDecay()) {
                    val lines = value.toInt()
                    if (lines != linesDone) {
                        onStep.g(0, lines - linesDone)
                        linesDone = lines
                    }
                }
            }
        }
    }
}

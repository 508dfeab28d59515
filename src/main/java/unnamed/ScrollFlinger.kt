package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.hypot

/**
 * A drag's speed and the fling that continues it after the finger lifts, in whole cells: the
 * drag feeds addPosition, fling decays the last speed and reports each cell it passes.
 */
open class ScrollFlinger(private val scope: CoroutineScope) {
    class Holder {
        @JvmField val tracker = VelocityTracker()
    }

    @JvmField val trackerHolder = Holder()
    @JvmField var flingJob: Job? = null

    fun addPosition(uptimeMillis: Long, position: Offset) {
        trackerHolder.tracker.addPosition(uptimeMillis, position)
    }

    /**
     * Flings with the tracked speed. cellSize gives (width, height) in px; onStep gets
     * (columns, lines) with the drag's signs (positive lines: the finger moved up). The fling
     * moves sideways only when the drag's last step did (lastColumns != 0).
     */
    fun fling(cellSize: () -> Pair<Float, Float>, lastColumns: Int, lastLines: Int, onStep: (Int, Int) -> Unit) {
        val (cellWidth, cellHeight) = cellSize()
        if (cellWidth <= 0f || cellHeight <= 0f) return
        val velocity = trackerHolder.tracker.calculateVelocity()
        val columnsPerSecond = if (lastColumns != 0) velocity.x / cellWidth else 0f
        val linesPerSecond = -velocity.y / cellHeight
        val speed = hypot(columnsPerSecond, linesPerSecond)
        if (speed == 0f) return
        flingJob?.cancel()
        flingJob = scope.launch {
            var columnsDone = 0
            var linesDone = 0
            AnimationState(0f, speed).animateDecay(exponentialDecay()) {
                // value is the distance flung so far in cells, split between the two axes.
                val columns = (value * columnsPerSecond / speed).toInt()
                val lines = (value * linesPerSecond / speed).toInt()
                if (columns != columnsDone || lines != linesDone) {
                    onStep(columns - columnsDone, lines - linesDone)
                    columnsDone = columns
                    linesDone = lines
                }
            }
        }
    }
}

package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker

/** Follows a pane's drag to know its speed when the finger lifts. */
class DragTracker {
    private val tracker = VelocityTracker()

    fun reset() {
        tracker.resetTracking()
    }

    fun add(change: PointerInputChange) {
        tracker.addPosition(change.uptimeMillis, change.position)
    }

    fun velocityY(): Float = tracker.calculateVelocity().y
}

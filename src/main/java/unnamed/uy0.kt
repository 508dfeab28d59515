package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker

/**
 * R8's name for compose's VelocityTracker as the copied fling code resets it by hand: per axis (a
 * horizontal, b vertical) it clears the samples d and sets the index e to 0, then c (the last move
 * time) to 0. The tracker's fields are its own, so each of these writes starts the measurement
 * afresh (resetTracking) and d is only scratch.
 */
typealias uy0 = VelocityTracker

class VelocityAxis(private val tracker: VelocityTracker) {
    @JvmField val d: Array<Any?> = arrayOfNulls(20)

    var e: Int
        get() = 0
        set(value) {
            tracker.resetTracking()
        }
}

val VelocityTracker.a: VelocityAxis
    get() = VelocityAxis(this)

val VelocityTracker.b: VelocityAxis
    get() = VelocityAxis(this)

var VelocityTracker.c: Long
    get() = 0L
    set(value) {
        resetTracking()
    }

/*
 * Runs one of three pointer handlers chosen by kind, each casting target to the type it needs.
 * Kind 0 keeps a TrackedPointerState's pointer id and position current until every pointer lifts.
 * Kind 1 passes the down position to a callback and then waits for the release. Any other kind
 * reports, for every event in the initial pass, the negation of allPointersUp.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId

class PointerTrackingJob(val target: Any, val kind: Int) {

    suspend fun AwaitPointerEventScope.run() {
        when (kind) {
            0 -> {
                // Follows one pressed pointer and mirrors its id and position until all pointers are released.
                val pressState = target as TrackedPointerState
                val down = awaitFirstDown(requireUnconsumed = false)
                pressState.pointerId = down.id
                pressState.position = down.position
                while (true) {
                    val pressed = awaitPointerEvent(PointerEventPass.Main).changes.filter { it.pressed }
                    // Keeps following the same pointer while it is pressed, and switches to
                    // another pressed pointer if it lifts.
                    val sameId = pressed.firstOrNull { it.id == pressState.pointerId }
                    val fallback = pressed.firstOrNull()
                    val selected = sameId ?: fallback
                    if (selected != null) {
                        pressState.pointerId = selected.id
                        pressState.position = selected.position
                    }
                    if (pressed.isEmpty()) {
                        // On release the id becomes PointerId(-1L), while position keeps the last
                        // tracked value.
                        pressState.pointerId = PointerId(-1L)
                        return
                    }
                }
            }
            1 -> {
                // Unlike kind 0, this waits for an unconsumed down and consumes it, so the
                // callback fires only when no earlier handler took the press.
                val down = awaitFirstDown()
                down.consume()
                @Suppress("UNCHECKED_CAST")
                val onPress = target as (Offset) -> Unit
                onPress(down.position)
                val releaseChange = waitForUpOrCancellation(PointerEventPass.Main)
                releaseChange?.consume()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onChange = target as (Boolean) -> Unit
                while (true) {
                    // The Initial pass sees each event before child handlers. This loop never
                    // returns, so it runs until its coroutine is cancelled.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    onChange(!allPointersUp(event))
                }
            }
        }
    }
}

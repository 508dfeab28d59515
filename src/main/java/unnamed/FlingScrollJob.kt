/*
 * Handles one touch gesture over a line-based scrolling view. After the first down, it either
 * hands the drag to dragScroll and then a fling, or waits up to the long-press timeout for a tap,
 * a drag or a second pointer. A tap may flip showRequest. A drag turns pointer movement into
 * whole-line changes of scrollOffset through scrollByLines, using velocityState.second as the line
 * height, so a height of zero never scrolls. Two pointers scroll by their midpoint and pinch
 * previewFontSize. A pinch that changed the size launches resizeAfterZoom in scope after every
 * pointer lifts.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The states passed in are shared with the caller, so every write here changes the caller's
 * Compose state directly.
 */
class FlingScrollJob(
    val scrollPosition: () -> Unit,
    val layoutInfo: ScrollFlinger,
    val velocityTracker: DragAnchor,
    val scrollDriver: () -> Boolean,
    val velocityState: MutableState<Pair<Float, Float>>,
    val reverseLayout: Boolean,
    val scrollAnimator: ScrollRange,
    val startState: SelectionState,
    val offsetState: Boolean,
    val flingBehavior: MutableState<Float>,
    val scope: CoroutineScope,
    val toggleOnTap: MutableState<Boolean>,
    val interactionCount: MutableIntState,
    val onScrollEvent: (Int, Int) -> Unit,
    val shownState: MutableState<Boolean>,
    val showRequest: MutableState<Boolean>,
    val selectionActive: MutableState<Boolean>,
    val scrollOffset: MutableIntState,
    val previewFontSize: MutableState<Float>,
    val resizeJob: MutableState<Job?>,
    val columnCount: MutableState<*>,
    val rowCount: MutableState<*>,
    val resizeTarget: MutableState<*>,
) {

    /**
     * Handles a single gesture and returns when its pointers lift, when the drag path's fling has
     * been started, or when the long-press deadline passes with no tap or movement.
     */
    suspend fun AwaitPointerEventScope.run() {
            // The part of a line that rounding left over, carried into the next step.
            var lineRemainder = 0f

            // Moves the scroll offset by a number of lines, keeping an active selection in step.
            fun scrollByLines(lines: Float) {
                val maxOffset = scrollAnimator.maxOffset()
                // Recomputed on every step, so a selection whose anchors were cleared stops
                // following the scroll.
                selectionActive.value = startState.anchors.isNotEmpty()
                val previous = scrollOffset.intValue
                // The line count, with the remainder carried over, is rounded and then clamped to
                // 0..maxOffset. For example, 2.6 lines from offset 10 with maxOffset 11 lands on 11.
                val total = lines + lineRemainder
                val whole = total.roundToInt()
                // Example: a total of 2.6 rounds to 3 and leaves -0.4, so drags of under half a
                // line per event still add up over several events.
                lineRemainder = total - whole
                scrollOffset.intValue = (whole + scrollOffset.intValue).coerceIn(0, maxOffset)
                if (selectionActive.value) {
                    // Uses the offset's actual move after clamping, so at either end, where
                    // clamping absorbs the move, the shift is 0 and the selection stays put.
                    val shift = scrollOffset.intValue - previous
                    if (shift != 0) {
                        startState.shiftBy(shift)
                        startState.refresh(scrollAnimator, scrollOffset.intValue)
                    }
                }
            }

            val down = awaitFirstDown(requireUnconsumed = false)
            // Read once at the down, so a change to toggleOnTap during the gesture does not affect
            // the tap result.
            val toggleAllowed = toggleOnTap.value
            scrollPosition()
            interactionCount.intValue++
            layoutInfo.trackerHolder.tracker.resetTracking()
            // A new touch stops any running fling and starts velocity sampling from the down
            // point.
            layoutInfo.flingJob?.cancel()
            layoutInfo.flingJob = null
            layoutInfo.addPosition(down.uptimeMillis, down.position)
            velocityTracker.timestamp = 0L
            velocityTracker.lastValue = null

            var lastDelta: Float? = null

            // The drag path runs only when scrollDriver() is true and both velocityState
            // components are positive; otherwise the gesture is classified by waiting.
            if (!scrollDriver() || !(velocityState.value.first > 0f) || !(velocityState.value.second > 0f)) {
                val nanoTime = System.nanoTime()
                // Example: a 500 ms timeout sets the deadline 500,000,000 ns after now.
                val deadlineNanos = viewConfiguration.longPressTimeoutMillis * 1_000_000L + nanoTime
                // Waits for a tap, a drag past the touch slop or a second pointer until the long-press timeout.
                while (true) {
                    val frameDelay = (deadlineNanos - System.nanoTime()) / 1_000_000L
                    // A pointer held still until the deadline ends the gesture with no scroll and
                    // no toggle.
                    if (frameDelay <= 0L) return
                    val event = withTimeoutOrNull(frameDelay) { awaitPointerEvent() } ?: return
                    val changes = event.changes
                    // Prefers the original pointer but falls back to any change, so the slop check
                    // still runs if the id changed.
                    val change = changes.firstOrNull { it.id == down.id } ?: changes.firstOrNull()
                    // Lifting every pointer before the slop counts as a tap. It toggles
                    // showRequest only when reverseLayout and toggleAllowed are both true.
                    if (change == null || changes.none { it.pressed }) {
                        if (reverseLayout && toggleAllowed) {
                            showRequest.value = !shownState.value
                            interactionCount.intValue++
                        }
                        return
                    }
                    val pressed = changes.filter { it.pressed }
                    if (pressed.size >= 2) {
                        // The two pointers' midpoint y becomes the reference for the first scroll
                        // step of the pinch loop.
                        lastDelta = (pressed[1].position.y + pressed[0].position.y) / 2.0f
                        break
                    }
                    val dx = change.position.x - down.position.x
                    val dy = change.position.y - down.position.y
                    // Distance from the down point: a move of 3 by 4 pixels is 5, and it counts
                    // only if touchSlop is below 5.
                    if (sqrt(dy * dy + dx * dx) > viewConfiguration.touchSlop) {
                        change.consume()
                        val lineHeight = velocityState.value.second
                        if (lineHeight > 0f) {
                            // Dragging down, with positive dy, moves the offset back. For example,
                            // dy 40 with a line height of 20 scrolls by -2 lines.
                            scrollByLines(-(dy / lineHeight))
                        }
                        lastDelta = null
                        break
                    }
                }
            } else {
                down.consume()
                var velocityX = 0
                var velocityY = 0
                // The last x and y passed to the final callback are kept, so the fling starts from
                // the values the drag ended with.
                dragScroll(
                    down,
                    { velocityState.value },
                    { scrollAnimator.maxOffset() },
                    { change: PointerInputChange -> layoutInfo.addPosition(change.uptimeMillis, change.position) },
                    { lines: Int ->
                        velocityTracker.lastValue = lines
                        onScrollEvent(0, lines)
                    },
                    { x: Int, y: Int ->
                        velocityX = x
                        velocityY = y
                        onScrollEvent(x, y)
                    },
                )
                layoutInfo.fling({ velocityState.value }, velocityX, velocityY, { x: Int, y: Int -> onScrollEvent(x, y) })
                return
            }

            // Scrolls with one pointer and zooms with two until every pointer is released.
            var zoomed = false
            while (true) {
                val pressed = awaitPointerEvent(PointerEventPass.Main).changes.filter { it.pressed }
                if (pressed.isEmpty()) break
                if (pressed.size >= 2) {
                    val first = pressed[0]
                    val second = pressed[1]
                    first.consume()
                    val firstPosition = first.position
                    second.consume()
                    val secondPosition = second.position
                    // Both spans use this event's previous and current positions, so the scale is
                    // measured per event, not from the pinch start.
                    val previousSpan = (first.previousPosition - second.previousPosition).getDistance()
                    val span = (firstPosition - secondPosition).getDistance()
                    // A zero previous span would divide by zero, so zooming is skipped then;
                    // offsetState also gates zooming.
                    if (previousSpan > 0f && offsetState) {
                        val scale = span / previousSpan
                        if (scale != 1.0f) {
                            // The first step's scale multiplies the base size, each later one the
                            // size the pinch has reached; the size is clamped to 4..32. For
                            // example, base 12 with the span doubled gives 24.
                            previewFontSize.value = ((if (zoomed) previewFontSize.value else flingBehavior.value) * scale)
                                .coerceIn(4.0f, 32.0f)
                            zoomed = true
                        }
                    }
                    val centerY = (secondPosition.y + firstPosition.y) / 2.0f
                    if (lastDelta != null) {
                        val lineHeight = velocityState.value.second
                        if (lineHeight > 0f) {
                            // Scrolls by the midpoint's move since the last two-pointer event.
                            // After a one-pointer step, lastDelta is null, so that event only sets
                            // the reference.
                            val lines = -((centerY - lastDelta) / lineHeight)
                            if (lines != 0f) {
                                scrollByLines(lines)
                            }
                        }
                    }
                    lastDelta = centerY
                } else {
                    val change = pressed.first()
                    change.consume()
                    val dy = change.position.y - change.previousPosition.y
                    if (dy != 0f) {
                        val lineHeight = velocityState.value.second
                        if (lineHeight > 0f) {
                            scrollByLines(-(dy / lineHeight))
                        }
                    }
                    // Cleared so that a later two-pointer event starts from a fresh midpoint
                    // instead of jumping.
                    lastDelta = null
                }
            }

            if (zoomed) {
                // Only the latest pinch's resize runs; an earlier one still in progress is
                // cancelled.
                resizeJob.value?.cancel()
                resizeJob.value = scope.launch {
                    resizeAfterZoom(velocityState, columnCount, rowCount, flingBehavior, resizeTarget, previewFontSize)
                }
            }
    }
}

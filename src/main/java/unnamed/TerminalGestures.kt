/*
 * Turns touches on a pane body into pane selection, row scrolling, flings and pinch zoom. Each
 * gesture first stops any running fling and selects the pane. Every pointer change goes into
 * dragTracker, whose vertical velocity starts the fling on release. Drag movement adds up in a
 * pixel carry that is spent in whole cell heights through scrollBy, which also serves as the
 * fling's step, so both keep scrollRow within the scrollback. Pinch events change only
 * zoomOverride and onZoom.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * A pane body's main gestures. Any touch selects the pane. A vertical drag scrolls the history by
 * whole rows (down shows older lines) and flings on release; with gestures enabled a pinch zooms
 * the font (kept in zoomOverride and reported to onZoom).
 */
class TerminalGestures(
    private val onSelect: Fn0,
    private val flingHandler: FlingHandler,
    private val dragTracker: DragTracker,
    private val onTap: Fn0?,
    private val metrics: ReadState,
    private val cursorBlink: Boolean,
    private val terminal: Any?,
    private val viewState: TerminalViewState,
    private val gesturesEnabled: Boolean,
    private val fontSize: ReadState,
    private val scope: CoroutineScope,
    private val focused: MutState,
    private val blinkTick: IntState,
    private val onMouseEvent: Fn3?,
    private val imeVisible: MutState,
    private val cursorVisible: MutState,
    private val selectionActive: MutState,
    private val scrollRow: IntState,
    private val zoomOverride: MutState,
    private val resizeOrigin: MutState,
    private val onSizeChanged: ReadState,
    private val onZoom: ReadState,
    private val resizeCells: MutState,
) : PointerInputEventHandler {
    /**
     * Clamps to 0..scrollback size. Without a GridBuffer the limit is 0, so the row stays at 0.
     * maxOf keeps coerceIn from getting a negative upper bound, which would throw. Example: row 3
     * with rows -5 gives 0.
     */
    private fun scrollBy(rows: Int) {
        val limit = (terminal as? GridBuffer)?.getScrollbackSize() ?: 0
        scrollRow.intValue = (scrollRow.intValue + rows).coerceIn(0, maxOf(0, limit))
    }

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            // Stopping the fling first lets a new touch halt a running scroll.
            flingHandler.stop()
            onSelect.invoke()
            // Reset before adding the down, so the velocity comes from this gesture alone.
            dragTracker.reset()
            dragTracker.add(down)
            val cellHeight = ((metrics.value as ValuePair).second() as Number).toFloat()
            var carry = 0f
            var scrolled = false
            do {
                val event = awaitPointerEvent()
                val zoom = event.calculateZoom()
                // Example: font 14 and zoom 1.5 give 21; zoom 4 gives 56, clamped to 48.
                if (gesturesEnabled && event.changes.size > 1 && zoom != 1f) {
                    val size = ((fontSize.value as Number).toFloat() * zoom).coerceIn(6f, 48f)
                    zoomOverride.value = size
                    (onZoom.value as? Fn1)?.invoke(size)
                    event.changes.forEach { it.consume() }
                } else if (cellHeight > 0f) {
                    carry += event.calculatePan().y
                    // toInt truncates toward zero. With a 20 px cell, a pan of 45 gives 2 rows and
                    // leaves carry 5; a further -12 leaves carry -7 and no row.
                    val rows = (carry / cellHeight).toInt()
                    if (rows != 0) {
                        carry -= rows * cellHeight
                        scrollBy(rows)
                        scrolled = true
                    }
                    // Changes stay unconsumed until the first whole row scrolls, so a small
                    // movement is left to other handlers; after that every event is consumed.
                    if (scrolled) event.changes.forEach { it.consume() }
                }
                event.changes.forEach { dragTracker.add(it) }
            } while (event.changes.any { it.pressed })
            val velocity = dragTracker.velocityY()
            // A fling starts only after a real scroll and when the speed exceeds one cell height;
            // dividing by cellHeight hands the fling its speed in rows.
            if (scrolled && cellHeight > 0f && abs(velocity) > cellHeight) {
                flingHandler.fling(velocity / cellHeight) { scrollBy(it) }
            }
        }
    }
}

package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The drag scroller (FlingScrollJob's DragScroller.track; the body is dragScroll):
 * instance is the instance, track follows the pointer that went down until it lifts, reporting whole cells
 * (none for a long press). Called by a hand-written state machine, so track gives the result or
 * COROUTINE_SUSPENDED.
 */
class CellDragScroller private constructor() {

    /**
     * cellSize gives (width, height) px, maxOffset the rows of history; onMove gets each change,
     * onLines(lines) a step with only lines, onStep(columns, lines) one that also crosses columns.
     */
    fun track(scope: AwaitPointerEventScope?, down: PointerInputChange, cellSize: NoArgCallback, maxOffset: NoArgCallback, onMove: OneArgCallback, onLines: OneArgCallback,
          onStep: TwoArgCallback, continuation: Continuation<Any?>): Any? {
        val track: suspend AwaitPointerEventScope.() -> Unit = {
            @Suppress("UNCHECKED_CAST")
            dragScroll(down, { cellSize.a() as Pair<Float, Float> }, { (maxOffset.a() as Number).toInt() },
                { onMove.l(it) }, { onLines.l(it) }, { columns, lines -> onStep.g(columns, lines) })
        }
        return track.startCoroutineUninterceptedOrReturn(scope!!, continuation)
    }

    companion object {
        @JvmField val instance = CellDragScroller()
    }
}

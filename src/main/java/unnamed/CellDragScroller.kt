package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The drag scroller (FlingScrollJob's DragScroller.track; the body is dragScroll):
 * a is the instance, b follows the pointer that went down until it lifts, reporting whole cells
 * (none for a long press). Called by a hand-written state machine, so b gives the result or
 * COROUTINE_SUSPENDED.
 */
class CellDragScroller private constructor() {

    /**
     * cellSize gives (width, height) px, maxOffset the rows of history; onMove gets each change,
     * onLines(lines) a step with only lines, onStep(columns, lines) one that also crosses columns.
     */
    fun b(scope: AwaitPointerEventScope?, down: wi1, cellSize: sf0, maxOffset: sf0, onMove: dg0, onLines: dg0,
          onStep: hg0, continuation: mv): Any? {
        val track: suspend AwaitPointerEventScope.() -> Unit = {
            @Suppress("UNCHECKED_CAST")
            dragScroll(down, { cellSize.a() as Pair<Float, Float> }, { (maxOffset.a() as Number).toInt() },
                { onMove.l(it) }, { onLines.l(it) }, { columns, lines -> onStep.g(columns, lines) })
        }
        return track.startCoroutineUninterceptedOrReturn(scope!!, continuation)
    }

    companion object {
        @JvmField val a = CellDragScroller()
    }
}

package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Two pane layers. Tap (onTap first): a tap drops a selection if there is one; otherwise it is
 * reported to onMouseEvent (event 0, column, row) and onTap is called. Resize handle (dragStart
 * first): while dragged, resizing is set and each step goes to resizeDrag; at the end the grid is
 * measured again from the pane's new size.
 */
class GestureHandler private constructor(
    private val first: Fn0?,
    private val onMouseEvent: Fn3?,
    private val metrics: ReadState,
    private val terminal: Any?,
    private val pointerPos: MutState?,
    private val viewState: TerminalViewState?,
    private val scrollRow: IntState?,
    private val resizing: MutState?,
    private val onSizeChanged: ReadState?,
    private val resizeOrigin: MutState?,
    private val resizeCells: MutState?,
    private val resizeDrag: Fn1?,
) : PointerInputEventHandler {
    constructor(onTap: Fn0?, onMouseEvent: Fn3?, metrics: ReadState, terminal: Any?, pointerPos: MutState,
        viewState: TerminalViewState, scrollRow: IntState) :
        this(onTap, onMouseEvent, metrics, terminal, pointerPos, viewState, scrollRow, null, null, null, null, null)

    constructor(dragStart: Fn0?, resizing: MutState, metrics: ReadState, onSizeChanged: ReadState,
        resizeOrigin: MutState, resizeCells: MutState, resizeDrag: Fn1?) :
        this(dragStart, null, metrics, null, null, null, null, resizing, onSizeChanged, resizeOrigin, resizeCells,
            resizeDrag)

    override suspend fun PointerInputScope.invoke() {
        val state = viewState
        if (state != null) {
            detectTapGestures { position ->
                pointerPos?.value = position
                if (state.lines.isNotEmpty()) {
                    state.clear()
                } else {
                    val cell = PaneCells.cellAt(metrics, position)
                    onMouseEvent?.invoke(0, TerminalViewState.column(cell), TerminalViewState.row(cell))
                    first?.invoke()
                }
            }
            return
        }
        val end = {
            resizing?.value = false
            val size = resizeCells?.value as? IntArray
            if (size != null && onSizeChanged != null) PaneSizes.report(metrics, onSizeChanged, size[0], size[1])
        }
        detectDragGestures(
            onDragStart = {
                resizing?.value = true
                resizeOrigin?.value = resizeCells?.value
                first?.invoke()
            },
            onDragEnd = end,
            onDragCancel = end,
        ) { change, amount ->
            change.consume()
            resizeDrag?.invoke(amount)
        }
    }
}

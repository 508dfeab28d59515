package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Two pane body layers. Selection (view state first): a long press starts a selection at the cell
 * and dragging moves its end. Long press (callback first): the press position is kept in
 * pointerPos, reported to onMouseEvent (event 1, column, row) and onLongPress is called.
 */
class PointerHandler private constructor(
    private val viewState: TerminalViewState?,
    private val onLongPress: Fn0?,
    private val metrics: ReadState,
    private val terminal: Any?,
    private val selectionActive: MutState?,
    private val scrollRow: IntState?,
    private val onMouseEvent: Fn3?,
    private val pointerPos: MutState?,
) : PointerInputEventHandler {
    constructor(viewState: TerminalViewState, metrics: ReadState, terminal: Any?, selectionActive: MutState,
        scrollRow: IntState) : this(viewState, null, metrics, terminal, selectionActive, scrollRow, null, null)

    constructor(onLongPress: Fn0?, metrics: ReadState, terminal: Any?, onMouseEvent: Fn3?, pointerPos: MutState) :
        this(null, onLongPress, metrics, terminal, null, null, onMouseEvent, pointerPos)

    override suspend fun PointerInputScope.invoke() {
        val state = viewState
        if (state != null) {
            detectDragGesturesAfterLongPress(onDragStart = { position ->
                val cell = PaneCells.cellAt(metrics, position)
                state.select(cell, cell)
                selectionActive?.value = true
            }) { change, _ ->
                change.consume()
                state.extendTo(PaneCells.cellAt(metrics, change.position))
            }
        } else {
            detectTapGestures(onLongPress = { position ->
                pointerPos?.value = position
                val cell = PaneCells.cellAt(metrics, position)
                onMouseEvent?.invoke(1, TerminalViewState.column(cell), TerminalViewState.row(cell))
                onLongPress?.invoke()
            })
        }
    }
}

package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.weldenex.app.ui.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Text selection on the main terminal: a long press selects the cell under the finger and
 * dragging moves the selection's end; the press position is kept in lastTapPosition.
 */
public final class SelectionDragHandler implements PointerInputEventHandler {
    public final MainActivity activity;
    public final MutableStateRef cellSizeState;
    public final MutableStateRef lastTapPosition;
    public final PaneViewState terminalState;

    public SelectionDragHandler(MainActivity activity, MutableStateRef cellSizeState, MutableStateRef lastTapPosition, PaneViewState terminalState) {
        this.activity = activity;
        this.cellSizeState = cellSizeState;
        this.lastTapPosition = lastTapPosition;
        this.terminalState = terminalState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return ScreenGestures.longPressDrags(scope, (x, y) -> {
            lastTapPosition.setValue(ScreenGestures.offset(x, y));
            long cell = cellAt(cellSizeState, x, y);
            terminalState.select(cell, cell);
            return Unit.INSTANCE;
        }, (x, y) -> {
            terminalState.extendTo(cellAt(cellSizeState, x, y));
            return Unit.INSTANCE;
        }, continuation);
    }

    // The grid cell under a position, with the cell size (width, line height) the screen measured.
    static long cellAt(MutableStateRef cellSizeState, float x, float y) {
        CellSizePair cellSize = (CellSizePair) cellSizeState.getValue();
        float width = ((Number) cellSize.d).floatValue();
        float height = ((Number) cellSize.e).floatValue();
        int column = width > 0.0F ? Math.max(0, (int) (x / width)) : 0;
        int row = height > 0.0F ? Math.max(0, (int) (y / height)) : 0;
        return TerminalViewState.cell(row, column);
    }
}

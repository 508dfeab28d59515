package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * onSizeChanged of the terminal box: keeps the size, marks the view measured and a layout
 * pending, and recomputes the grid 120 ms after the last change (a rotation or the keyboard
 * sliding in reports many sizes). The pending run is kept in its own state so a newer size
 * cancels it.
 */
public final class ContainerSizeHandler implements OneArgCallback {
    public final CoroutineScopeRef scope;
    public final MutableStateRef measured;
    public final MutableStateRef containerSize;
    public final MutableStateRef layoutPending;
    public final MutableStateRef pendingRun;
    public final CellSizePair cellSize;
    public final MainActivity activity;
    public final MutableStateRef pendingWidth;
    public final MutableStateRef pendingHeight;

    public ContainerSizeHandler(CoroutineScopeRef scope, MutableStateRef orientationChanged, MutableStateRef containerSize, MutableStateRef layoutPending, MutableStateRef dragAnchor, CellSizePair cellSize,
            MainActivity activity, MutableStateRef pendingWidth, MutableStateRef pendingHeight) {
        this.scope = scope;
        this.measured = orientationChanged;
        this.containerSize = containerSize;
        this.layoutPending = layoutPending;
        this.pendingRun = dragAnchor;
        this.cellSize = cellSize;
        this.activity = activity;
        this.pendingWidth = pendingWidth;
        this.pendingHeight = pendingHeight;
    }

    @Override
    public final Object l(Object size) {
        containerSize.setValue((PackedIntSize) size);
        measured.setValue(Boolean.TRUE);
        layoutPending.setValue(Boolean.TRUE);
        pendingRun.setValue(ScreenCallbacks.relaunchAfter(scope, pendingRun.getValue(), 120L,
                () -> MainActivity.applyCellSize(cellSize, activity, containerSize, layoutPending, pendingWidth,
                        pendingHeight)));
        return kotlin.Unit.INSTANCE;
    }
}

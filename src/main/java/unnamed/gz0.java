package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * onSizeChanged of the terminal box: keeps the size, marks the view measured and a layout
 * pending, and recomputes the grid 120 ms after the last change (a rotation or the keyboard
 * sliding in reports many sizes). The pending run is kept in its own state so a newer size
 * cancels it.
 */
public final class gz0 implements dg0 {
    public final ax scope;
    public final v71 measured;
    public final v71 containerSize;
    public final v71 layoutPending;
    public final v71 pendingRun;
    public final CellSizePair cellSize;
    public final MainActivity activity;
    public final v71 pendingWidth;
    public final v71 pendingHeight;

    public gz0(ax scope, v71 orientationChanged, v71 containerSize, v71 layoutPending, v71 dragAnchor, CellSizePair cellSize,
            MainActivity activity, v71 pendingWidth, v71 pendingHeight) {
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
        containerSize.setValue((bn0) size);
        measured.setValue(Boolean.TRUE);
        layoutPending.setValue(Boolean.TRUE);
        pendingRun.setValue(ScreenCallbacks.relaunchAfter(scope, pendingRun.getValue(), 120L,
                () -> MainActivity.applyCellSize(cellSize, activity, containerSize, layoutPending, pendingWidth,
                        pendingHeight)));
        return kotlin.Unit.INSTANCE;
    }
}

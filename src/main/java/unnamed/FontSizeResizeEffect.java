package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * LaunchedEffect keyed on the terminal's font size: once the view has been measured, a new size
 * (pinch, per-session size, setting) gets the grid recomputed when the size has stayed for 120 ms;
 * a newer size relaunches the effect, so a running pinch resizes only when it pauses or ends.
 */
public final class FontSizeResizeEffect implements TwoArgCallback {
    public final MutableStateRef measured;
    public final MutableStateRef zoomOverride;
    public final CellSizePair cellSize;
    public final MainActivity activity;
    public final MutableStateRef containerSize;
    public final MutableStateRef layoutPending;
    public final MutableStateRef pendingWidth;
    public final MutableStateRef pendingHeight;
    public final MutableStateRef zoomChanged;

    public FontSizeResizeEffect(MutableStateRef orientationChanged, MutableStateRef zoomOverride, CellSizePair cellSize, MainActivity activity, MutableStateRef containerSize,
            MutableStateRef layoutPending, MutableStateRef pendingWidth, MutableStateRef pendingHeight, MutableStateRef zoomChanged, Object continuation) {
        this.measured = orientationChanged;
        this.zoomOverride = zoomOverride;
        this.cellSize = cellSize;
        this.activity = activity;
        this.containerSize = containerSize;
        this.layoutPending = layoutPending;
        this.pendingWidth = pendingWidth;
        this.pendingHeight = pendingHeight;
        this.zoomChanged = zoomChanged;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        if (!(Boolean) measured.getValue() || !(Boolean) zoomChanged.getValue()) {
            return kotlin.Unit.INSTANCE;
        }
        return ScreenCallbacks.delayThen(120L, () -> {
            zoomChanged.setValue(Boolean.FALSE);
            layoutPending.setValue(Boolean.TRUE);
            MainActivity.applyCellSize(cellSize, activity, containerSize, layoutPending, pendingWidth, pendingHeight);
        }, (kotlin.coroutines.Continuation) continuation);
    }
}

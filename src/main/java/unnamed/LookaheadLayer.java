package unnamed;

import androidx.compose.ui.layout.MeasureResult;

/**
 * The lookahead root's delegate: its last measure result places the children.
 */
public final class LookaheadLayer extends PlaceableBase {
    public MeasureResult measureResult;

    public MeasureResult getMeasureResult() {
        return measureResult;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The tiling layout's Surface content: a weighted grid of panes (PaneLayouts.kt).
 */
public final class GridLayoutContent extends PaneSet implements Function2 {
    public int rows;
    public int columns;
    public StateList rowWeights;
    public StateList columnWeights;

    @Override
    public Object invoke(Object composer, Object changed) {
        PaneLayoutsKt.PaneGrid(this, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

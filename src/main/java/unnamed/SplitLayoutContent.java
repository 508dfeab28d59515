package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The floating layout's Surface content: one window per pane (PaneLayouts.kt).
 */
public final class SplitLayoutContent extends PaneSet implements Function2 {
    public Fn2 onKey;

    @Override
    public Object invoke(Object composer, Object changed) {
        PaneLayoutsKt.PaneWindows(this, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

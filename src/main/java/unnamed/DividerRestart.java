package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns a pane divider with the arguments it was last called with.
 */
public final class DividerRestart implements Function2 {
    public boolean vertical;
    public Fn1 onDrag;

    public DividerRestart(int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        TerminalUtils.paneDivider(vertical, onDrag, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns a labelled switch row with the arguments it was last called with.
 */
public final class SwitchRowRestart implements Function2 {
    public String label;
    public boolean checked;
    public Fn1 onCheckedChange;

    public SwitchRowRestart(int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        TerminalUtils.switchRow(label, checked, onCheckedChange, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

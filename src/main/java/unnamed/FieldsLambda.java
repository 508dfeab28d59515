package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalColorsKt.ThemeFieldPair (kind 4). */
public final class FieldsLambda implements Function2 {
    public final int kind;
    public String firstValue;
    public String secondValue;
    public dg0 onFirstChange;
    public dg0 onSecondChange;

    public FieldsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TerminalColorsKt.ThemeFieldPair(firstValue, secondValue, onFirstChange, onSecondChange, zg0.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs TerminalColorsKt.ThemeFieldPair with the stored values and change callbacks when Compose
 * restarts this scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalColorsKt.ThemeFieldPair (kind 4). */
public final class FieldsLambda implements Function2 {
    public final int kind;
    public String firstValue;
    public String secondValue;
    public OneArgCallback onFirstChange;
    public OneArgCallback onSecondChange;

    public FieldsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // No caller changed bits are stored here: only bit 0, which forces recomposition, goes
        // through updateChangedFlags, and the invoke changed argument is not read.
        TerminalColorsKt.ThemeFieldPair(firstValue, secondValue, onFirstChange, onSecondChange, ComposerBridge.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

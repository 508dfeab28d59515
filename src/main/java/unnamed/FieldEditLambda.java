/*
 * Re-runs TerminalColorsKt.TextBackgroundFields with the stored texts and change callbacks when
 * Compose restarts this scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalColorsKt.TextBackgroundFields (kind 4); it keeps the caller's changed bits. */
public final class FieldEditLambda implements Function2 {
    public final int kind;
    public String firstText;
    public String secondText;
    public OneArgCallback onFirstChange;
    public OneArgCallback onSecondChange;
    public int changed;

    public FieldEditLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored changed bits get bit 0 set, which Compose reads as a forced recomposition,
        // before updateChangedFlags; the invoke changed argument is not read.
        TerminalColorsKt.TextBackgroundFields(firstText, secondText, onFirstChange, onSecondChange, ComposerBridge.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that recomposes TerminalColorsKt.ItemChips with the stored onSelect on the
 * composer it receives.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalColorsKt.ItemChips (kind 27). */
public final class ItemChipLambda implements Function2 {
    public final int kind;
    public OneArgCallback onSelect;

    public ItemChipLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags passed are a fixed updateChangedFlags(1), independent of the incoming changed
        // value.
        TerminalColorsKt.ItemChips(onSelect, ComposerBridge.of(composer), RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

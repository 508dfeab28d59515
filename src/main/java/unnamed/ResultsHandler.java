/*
 * Restart lambda: when the runtime invokes it with a composer, it reruns ColorSearchResults with
 * the colour and callbacks stored on it.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalColorsKt.ColorSearchResults (kind 4). */
public final class ResultsHandler implements Function2 {
    public final int kind;
    public int currentColor;
    public NoArgCallback onDismiss;
    public OneArgCallback onSelect;

    public ResultsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes updateChangedFlags(1) so the restarted call is forced to run rather than skipped
        // as unchanged.
        TerminalColorsKt.ColorSearchResults(currentColor, onDismiss, onSelect, ComposerBridge.of(composer), RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Recomposition calls invoke with the composer, and the preview is drawn again from the fields.
 * They must be set before the first call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalColorsKt.LsColorPreview (kind 16). */
public final class PreviewLambda implements Function2 {
    public final int kind;
    public int[] palette;
    public String textColor;
    public String backgroundColor;

    public PreviewLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // updateChangedFlags(1) forces the changed bit, so the preview is not skipped; the
        // incoming changed value is not read.
        TerminalColorsKt.LsColorPreview(palette, textColor, backgroundColor, ComposerBridge.of(composer), RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds the last arguments of PaletteSection in public fields and, when invoked with a composer,
 * composes the section again from them.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of TerminalColorsKt.PaletteSection (kind 3). */
public final class PaletteSectionRestart implements Function2 {
    public final int kind;
    public int[] palette;
    public String textColor;
    public String backgroundColor;
    public TwoArgCallback onPaletteChange;
    public OneArgCallback onTextColorChange;
    public OneArgCallback onBackgroundColorChange;

    public PaletteSectionRestart(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A fixed 1 goes through updateChangedFlags instead of stored flags, so every rerun passes
        // the same value.
        TerminalColorsKt.PaletteSection(palette, textColor, backgroundColor, onPaletteChange, onTextColorChange,
                onBackgroundColorChange, ComposerBridge.of(composer), RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

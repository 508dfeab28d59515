/*
 * The fields are filled after construction; invoke composes paneHeader again from them with the
 * composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns the pane header with the arguments it was last called with.
 */
public final class PaneHeaderRestart implements Function2 {
    public LayoutMode layoutMode;
    public int paneCount;
    public Fn1 onLayoutModeChange;
    public Fn0 onAddPane;
    public Fn0 onClosePanes;
    public int changed;

    public PaneHeaderRestart(int kind) {
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changed | 1 keeps the stored flags and sets their lowest bit before updateChangedFlags.
        TerminalUtils.paneHeader(layoutMode, paneCount, onLayoutModeChange, onAddPane, onClosePanes,
                UiComposer.of(composer), RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of one KeyRow call in public fields and, when invoked with a composer,
 * calls KeyRow again with them; the changed argument it receives is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Runs VirtualKeyBarContent.KeyRow again with the arguments it recorded. */
public final class KeyRowRecompose implements Function2 {
    public final int id;
    public List keys;
    public ContinuationInvoker onKey;
    public boolean ctrlHeld;
    public boolean altHeld;
    public ContentAction onEsc;

    public KeyRowRecompose(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passing updateChangedFlags(1) sets only the force bit and marks no argument as
        // unchanged, so KeyRow recomposes in full.
        VirtualKeyBarContent.KeyRow(keys, onKey, ctrlHeld, altHeld, onEsc, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}

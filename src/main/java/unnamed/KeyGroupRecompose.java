/*
 * Holds the arguments of one KeyGroup call in public fields and, when invoked with a composer,
 * calls KeyGroup again with them, so every field must be set before the first invoke.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Runs VirtualKeyBarContent.KeyGroup again with the arguments it recorded (ids 0 and 1 alike). */
public final class KeyGroupRecompose implements Function2 {
    public final int id;
    public List keys;
    public ContinuationInvoker onKey;
    public Modifier modifier;
    public boolean ctrlHeld;
    public boolean altHeld;
    public int changed;
    public int flags;

    public KeyGroupRecompose(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Or-ing 1 into changed sets Compose's force bit before updateChangedFlags, so the
        // replayed call recomposes rather than skipping; flags is passed on unchanged as the
        // default mask.
        VirtualKeyBarContent.KeyGroup(keys, onKey, modifier, ctrlHeld, altHeld, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
        return UnitValue.INSTANCE;
    }
}

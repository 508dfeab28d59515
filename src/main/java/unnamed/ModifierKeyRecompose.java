/*
 * A restart lambda for the key-bar row: its fields keep the row's last arguments, and invoking it
 * redraws the row with them.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Runs VirtualKeyBarContent.ModifierKeyRow again with the arguments it recorded. */
public final class ModifierKeyRecompose implements Function2 {
    public final int id;
    public List keys;
    public ContinuationInvoker onKey;
    public boolean ctrlHeld;
    public boolean altHeld;

    public ModifierKeyRecompose(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument passed in is ignored, and updateChangedFlags(1) sets only the force
        // bit, so the row recomposes instead of skipping.
        VirtualKeyBarContent.ModifierKeyRow(keys, onKey, ctrlHeld, altHeld, UiComposer.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}

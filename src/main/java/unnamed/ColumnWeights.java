package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** ColumnScopeInstance's weight: weight(w) is Modifier.weight(w) inside a Column. */
public final class ColumnWeights {
    public static ModifierRef weight(float weight) {
        return ModifierRef.of(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true));
    }
}

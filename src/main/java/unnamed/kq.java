package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** R8's name for ColumnScopeInstance: a(w) is Modifier.weight(w) inside a Column. */
public final class kq {
    public static ModifierRef a(float weight) {
        return ModifierRef.of(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true));
    }
}

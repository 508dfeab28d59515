package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** RowScope.weight(weight) on the empty modifier, filling the share it gets. */
public final class RowScopeModifiers {
    public static Modifier weight(float weight) {
        return new LayoutWeightElement(weight, true);
    }

    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}

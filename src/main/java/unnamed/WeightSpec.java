/*
 * Builds RowScope's weight on an empty Modifier, so a UiModifier can carry it and chain it like
 * other modifiers.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScope's weight modifier (LayoutWeightElement). */
public final class WeightSpec extends UiModifier {
    public WeightSpec(float weight, boolean fill) {
        super(RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}

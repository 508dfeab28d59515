package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * Modifier.weight(weight, fill) of a Row or Column child.
 */
public final class WeightModifier extends UiModifier {
    public WeightModifier(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}

/*
 * Gets Compose's row measure policy for an arrangement and alignment and wraps it in RowPolicy,
 * whose equality follows the wrapped policy.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;

/** RowKt's measure policy. */
public final class RowLayout {
    public static RowPolicy measurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment,
            UiComposer composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

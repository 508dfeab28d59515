/*
 * Returns the library's column measure policy for the given arrangement and alignment, wrapped in
 * ColumnPolicy so that equal policies compare equal.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

/** ColumnKt's measure policy. */
public final class ColumnLayout {
    public static ColumnPolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment,
            UiComposer composer, int changed) {
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

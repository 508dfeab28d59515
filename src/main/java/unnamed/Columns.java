/*
 * Returns the library's column measure policy wrapped in ColumnPolicy, which compares equal
 * exactly when the wrapped policies do.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

/**
 * A Column's measure policy (columnMeasurePolicy).
 */
public final class Columns {
    public static ColumnPolicy columnPolicy(VerticalArrangement arrangement, HorizontalAlign alignment,
            UiComposer composer, int changed) {
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

/*
 * Builds a row's measure policy with the library's rowMeasurePolicy and wraps it in a RowPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/**
 * A Row's measure policy (rowMeasurePolicy).
 */
public final class Rows {
    public static RowPolicy rowPolicy(Arrangement.Horizontal arrangement, VerticalAlign alignment, UiComposer composer,
            int changed) {
        // The composer and changed flags pass through unchanged.
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

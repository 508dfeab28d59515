/*
 * Builds a Column's measure policy from its vertical arrangement and horizontal alignment through
 * the library. It returns the policy wrapped as ColumnMeasurePolicy, which is equal whenever the
 * wrapped policies are.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** ColumnKt's remembered measure policy. */
public final class ColumnMeasure {
    public static ColumnMeasurePolicy rememberColumnMeasurePolicy(Arrangement.Vertical arrangement,
            Alignment.Horizontal alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

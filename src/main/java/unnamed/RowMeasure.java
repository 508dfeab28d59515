/*
 * Wraps RowKt's measure policy for the given arrangement and alignment in RowMeasurePolicy, which
 * compares equal whenever the wrapped policies do.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** RowKt's remembered measure policy. */
public final class RowMeasure {
    public static RowMeasurePolicy rememberRowMeasurePolicy(Arrangement.Horizontal arrangement,
            Alignment.Vertical alignment, Composer composer, int changed) {
        // composer and changed go straight to rowMeasurePolicy, so this must run during
        // composition.
        return new RowMeasurePolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}

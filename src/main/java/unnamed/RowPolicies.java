/*
 * Builds a row measure policy on the bridge's underlying composer and wraps it as a
 * RowMeasureFace.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/** Row layout (RowKt): a is rowMeasurePolicy. */
public final class RowPolicies {
    public static RowMeasureFace a(Arrangement.Horizontal arrangement, VerticalAlignmentRef alignment, ComposerBridge composer, int changed) {
        RowMeasureFace policy = RowMeasureFace.of(RowKt.rowMeasurePolicy(arrangement, alignment, composer.c, changed));
        // Sync runs only after the policy has been built on composer.c, in the same order as
        // ResultHelpers.q.
        composer.sync();
        return policy;
    }
}

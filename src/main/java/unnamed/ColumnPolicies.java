/*
 * Builds the column measure policy through the bridge's real composer and returns it typed as
 * ColumnMeasureFace.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

/** Column layout (ColumnKt): a is columnMeasurePolicy. */
public final class ColumnPolicies {
    public static ColumnMeasureFace a(VerticalArrangementRef arrangement, HorizontalAlignmentRef alignment, ComposerBridge composer, int changed) {
        ColumnMeasureFace policy = ColumnMeasureFace.of(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.c, changed));
        // Refreshes the bridge's cached inserting flag and key hash, since the library call just
        // used the composer.
        composer.sync();
        return policy;
    }
}

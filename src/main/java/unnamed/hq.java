package unnamed;

import androidx.compose.foundation.layout.ColumnKt;

/** R8's name for ColumnKt: a is columnMeasurePolicy. */
public final class hq {
    public static jq a(ce arrangement, yg alignment, zg0 composer, int changed) {
        jq policy = jq.of(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.c, changed));
        composer.sync();
        return policy;
    }
}

package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/** R8's name for RowKt: a is rowMeasurePolicy. */
public final class br1 {
    public static cr1 a(Arrangement.Horizontal arrangement, zg alignment, zg0 composer, int changed) {
        cr1 policy = cr1.of(RowKt.rowMeasurePolicy(arrangement, alignment, composer.c, changed));
        composer.sync();
        return policy;
    }
}

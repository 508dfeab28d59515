package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * A transform for joinToString; kind 4 turns every element into the sample line that text
 * fields are measured with ("H" ten times).
 */
public final class PlacementComparator implements Function1 {
    public final int kind;

    public PlacementComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        switch (kind) {
            case 4:
                return StringsKt.repeat("H", 10);
            default:
                throw new IllegalStateException("No transform of kind " + kind);
        }
    }
}

package unnamed;

import androidx.compose.ui.text.TextRangeKt;

import kotlin.ranges.RangesKt;

public final class Ranges {
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    // A packed TextRange (start in the high 32 bits, end in the low 32 bits).
    public static long range(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}

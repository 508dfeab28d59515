package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Range helpers of the Kotlin library, as the emulator calls them. */
public final class RangeUtils {
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    // A TextRange packed in a long: start high, end low.
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static SteppedRange step(IntRange range, int step) {
        return new SteppedRange(RangesKt.step(range, step));
    }
}

/*
 * Forwards straight to two Kotlin stdlib helpers for Java callers.
 */
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

/**
 * Kotlin stdlib helpers (closeFinally, coerceIn).
 */
public final class Utils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /**
     * Example: 5 coerced into 0 to 3 gives 3; a min above max throws IllegalArgumentException.
     */
    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}

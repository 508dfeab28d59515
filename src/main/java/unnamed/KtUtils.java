package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's compare of two ints.
 */
public final class KtUtils {
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}

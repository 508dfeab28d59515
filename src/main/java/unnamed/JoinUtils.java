package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * joinToString of the Kotlin library with its defaults, as the code calls it.
 */
public final class JoinUtils {
    // mask marks the arguments left at their defaults; a null prefix is the empty default.
    public static String joinToString(List items, String separator, String prefix, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, "", -1, "...", null);
    }
}

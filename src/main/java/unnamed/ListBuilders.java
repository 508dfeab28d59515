/*
 * Wraps Kotlin's listOf so Java callers can build lists from varargs.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListBuilders {
    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }
}

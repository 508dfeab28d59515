/*
 * Adds every element of items to destination through Kotlin's toCollection and returns that same
 * destination.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    public static Collection toCollection(Iterable items, Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }
}

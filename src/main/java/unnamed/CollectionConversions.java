/*
 * Copies an iterable into a set through Kotlin's toSet, dropping duplicates.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionConversions {
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}

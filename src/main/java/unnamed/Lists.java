/*
 * Copies a collection into a new list through Kotlin's toList, so later changes to the source
 * don't show in it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Iterable.toList: a snapshot copy.
 */
public final class Lists {
    public static List toList(Collection collection) {
        return CollectionsKt.toList(collection);
    }
}

/*
 * Edits a collection in place through Kotlin's helpers, either removing the elements a predicate
 * accepts or appending every item of an iterable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionEdits {
    // Removes the elements the predicate accepts
    public static boolean removeMatching(List list, Function1 predicate) {
        // True only when at least one element was removed.
        return CollectionsKt.removeAll(list, predicate);
    }

    public static boolean addAll(Collection destination, Iterable items) {
        // True when the destination changed.
        return CollectionsKt.addAll(destination, items);
    }
}

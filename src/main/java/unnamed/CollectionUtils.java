/*
 * Four of these methods, collectionSizeOrDefault, sizeOrDefault, sizeOf and sizeHint, return the
 * same value. Each gives a Collection's real size and 10 for any other iterable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Collection helpers of the Kotlin library, as the emulator calls them. */
public final class CollectionUtils {
    public static int size(Collection items) {
        return items.size();
    }

    public static int collectionSizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int sizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int sizeOf(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static int sizeHint(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /**
     * Returns the destination it was given, after the items are added to it.
     */
    public static Collection toCollection(Iterable items, Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    // Mask bits 2, 4, 8 and 16 leave prefix, postfix, limit and truncation at their defaults
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        // The limit is fixed at -1, so there is no limit and the "..." truncation never applies,
        // whatever the mask. With mask 6 the prefix and postfix are dropped, so [1, 2] joined with
        // ", " gives "1, 2". A null transform appends each element as it is.
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }
}

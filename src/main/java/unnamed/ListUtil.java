/*
 * Static forwarders to Kotlin's collection functions, plus one hand-written plus; each keeps
 * Kotlin's behaviour, including its exceptions on empty input and its nulls for missing indices.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers of the Kotlin library, as the code calls them. */
public final class ListUtil {
    /**
     * Throws NoSuchElementException when the list is empty; firstOrNull below returns null
     * instead.
     */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /**
     * The index comes first, the reverse of Kotlin's order; an index below zero or at or past the
     * size gives null.
     */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static boolean contains(Iterable items, Object item) {
        return CollectionsKt.contains(items, item);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    // A new list: the items, then item.
    public static ArrayList plus(Collection items, Object item) {
        // The capacity is one more than the source size, so the final add never grows the array;
        // for example, three items give capacity four.
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(item);
        return result;
    }

    /**
     * Returns a new sorted list; the sort is stable, so items the comparator calls equal keep
     * their order.
     */
    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /**
     * The same lookup as getOrNull: null rather than an exception when the index is outside the
     * list.
     */
    public static Object get(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * Null when items is empty, otherwise the smallest element by natural order.
     */
    public static <T extends Comparable<? super T>> T minOrNull(Iterable<T> items) {
        return (T) CollectionsKt.minOrNull(items);
    }

    /**
     * Hands every argument, mask included, on to CollectionUtils.joinToString in the same order.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    // KeySequenceHandler's name for joinToString
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                              kotlin.jvm.functions.Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}

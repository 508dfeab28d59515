package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List builders of the Kotlin library, as the decompiled code calls them.
 */
public final class ListFactory {
    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }
}

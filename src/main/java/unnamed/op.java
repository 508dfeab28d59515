package unnamed;

import java.util.Collection;

/** Kotlin's CollectionsKt: W is collectionSizeOrDefault(items, 10). */
public final class op {
    public static int W(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}

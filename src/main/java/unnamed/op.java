package unnamed;

import java.util.Collection;

/** R8's name for kotlin's CollectionsKt: W is collectionSizeOrDefault(items, 10). */
public final class op {
    public static int W(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}

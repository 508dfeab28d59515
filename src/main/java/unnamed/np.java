package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** R8's name for kotlin's CollectionsKt: r0 toList, s0 toSet, f0 firstOrNull. */
public final class np {
    public static List r0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Set s0(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static Object f0(List items) {
        return CollectionsKt.firstOrNull(items);
    }
}

package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList: d is the instance. */
public final class b80 {
    public static final List d = CollectionsKt.emptyList();
}

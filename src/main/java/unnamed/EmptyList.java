package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds Kotlin's shared empty list.
 */
public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    // ArrayOps reads the same list under this name.
    public static final List d = INSTANCE;

    // VirtualKeyBarContent reads it under this name.
    public static final List EMPTY = INSTANCE;
}

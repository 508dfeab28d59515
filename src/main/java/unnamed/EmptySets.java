/*
 * Holds Kotlin's shared empty read-only set under the name EMPTY.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySets {
    public static final Set EMPTY = SetsKt.emptySet();
}

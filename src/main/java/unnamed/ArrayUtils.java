/*
 * Returns array[index], or null when index is negative or past the end.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static Object getOrNull(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}

/*
 * The array's first size slots hold the elements in insertion order. Slots past size are spare
 * capacity.
 */
package unnamed;

import java.util.Arrays;

/** A MutableObjectList (androidx.collection): a growable list; a(x) appends. */
public final class h71 {
    public Object[] content;
    public int size;

    public h71(int capacity) {
        // A capacity of 0 shares the EmptyArrays array instead of allocating, and the first append
        // replaces it.
        content = capacity == 0 ? EmptyArrays.a_2 : new Object[capacity];
    }

    public void a(Object element) {
        if (size == content.length) {
            // When the array is full, its capacity doubles, with a floor of 4. From capacity 0 the
            // sizes go 0, 4, 8, 16.
            content = Arrays.copyOf(content, Math.max(4, size * 2));
        }
        content[size++] = element;
    }
}

package unnamed;

import java.util.Arrays;

/**
 * A growable array read directly through content and size.
 */
public final class ItemVector {
    public Object[] content = new Object[16];

    public int size;

    public void add(Object item) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = item;
    }
}

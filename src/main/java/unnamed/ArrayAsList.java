package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection view of an array, so a list can copy it in one step. flag marks an
 * array that came from varargs (and may be handed on without a copy).
 */
public final class ArrayAsList extends AbstractCollection {
    public Object[] array;
    public boolean flag;

    @Override
    public int size() {
        return array.length;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(array).iterator();
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(array, array.length, Object[].class);
    }
}

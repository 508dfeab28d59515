package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a ReadOnlyList by index; remove is not supported.
 */
public class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public final ReadOnlyList list;
    // index of the element the next call to next() returns
    public int index;

    public ReadOnlyIterator(ReadOnlyList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

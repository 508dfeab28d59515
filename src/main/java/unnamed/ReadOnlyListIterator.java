/*
 * Adds backward moves to the forward read-only iterator over a ReadOnlyList, starting at any index
 * from 0 to size. index is the cursor between the element previous() returns and the one next()
 * returns. The inherited remove and the add and set here all throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Walks a ReadOnlyList both ways from a start index; nothing can be changed through it.
 */
public final class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        super(list);
        // size itself is allowed and places the cursor after the last element, so only previous()
        // yields anything.
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        this.index = index;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrements first, so at index 3 previous() returns element 2 and a following next()
        // returns element 2 again.
        return list.get(--index);
    }

    @Override
    public int previousIndex() {
        // Gives -1 when the cursor is at the start of the list.
        return index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

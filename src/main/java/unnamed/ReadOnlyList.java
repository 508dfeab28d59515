/*
 * Base for read-only lists: each index-based mutator here throws UnsupportedOperationException,
 * and equals, hashCode, indexOf and lastIndexOf are built from iteration alone. Subclasses supply
 * size and element access, and the iterators and sub-lists wrap this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    public ReadOnlyList() {}

    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Equal to any List of the same size with equal elements in the same order, whatever its
     * class, as the java.util.List contract requires.
     */
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof List)) {
            return false;
        } else {
            Collection collection = (Collection)other;
            if(this.size() != collection.size()) {
                return false;
            } else {
                Iterator otherIterator = collection.iterator();

                Iterator ownIterator = this.iterator();

                // The sizes already match, so the other iterator never runs out before this one.
                do {
                    if(!ownIterator.hasNext()) {
                        return true;
                    }
                } while(CellUtil.areEqual(ownIterator.next(), otherIterator.next()));

                return false;
            }
        }
    }

    public final int hashCode() {
        Iterator iterator = this.iterator();
        int hash = 1;

        while(iterator.hasNext()) {
            Object element = iterator.next();
            int elementHash;
            if(element != null) {
                elementHash = element.hashCode();
            } else {
                elementHash = 0;
            }

            // Same formula as java.util.List.hashCode, so equal lists of other classes hash alike;
            // for example [1, 2] gives (31 + 1) * 31 + 2 = 994.
            hash = hash * 31 + elementHash;
        }

        return hash;
    }

    /**
     * Linear scan that returns the first match, or -1.
     */
    public int indexOf(Object element) {
        Iterator iterator = this.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            if(CellUtil.areEqual(iterator.next(), element)) {
                return index;
            }

            ++index;
        }

        return -1;
    }

    public Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    public int lastIndexOf(Object element) {
        // Walks backward from the end; after previous returns a match, nextIndex is that element's
        // index, so the last match is found.
        ListIterator iterator = this.listIterator(this.size());

        while(iterator.hasPrevious()) {
            if(CellUtil.areEqual(iterator.previous(), element)) {
                return iterator.nextIndex();
            }
        }

        return -1;
    }

    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public List subList(int fromIndex, int toIndex) {
        return new SubListView(this, fromIndex, toIndex);
    }

    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    /**
     * The int argument is ignored.
     */
    public ReadOnlyList(int i) {}
}

package unnamed;

import java.util.Iterator;

/**
 * A read-only iterator over another sequence's iterator; kind 0 hands each item on unchanged.
 */
public final class WrappingIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public Iterator delegate;

    public WrappingIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

package unnamed;

import java.util.Iterator;

import kotlin.collections.IntIterator;

/**
 * Iterates an IndexRange; callers read whether more numbers follow from the fields hasNext and
 * hasMore, which nextInt keeps up to date.
 */
public final class IntRangeIterator implements Iterator<Integer> {
    private final IntIterator iterator;
    public boolean hasNext;
    public boolean hasMore;

    public IntRangeIterator(IntIterator iterator) {
        this.iterator = iterator;
        this.hasNext = iterator.hasNext();
        this.hasMore = hasNext;
    }

    public int nextInt() {
        int value = iterator.nextInt();
        hasNext = iterator.hasNext();
        hasMore = hasNext;
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}

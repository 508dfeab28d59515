package unnamed;

import java.util.Iterator;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * The numbers from start up to end inclusive (built from an exclusive bound by MathUtils.range);
 * it hands on to kotlin's IntRange, and its iterator is an IntRangeIterator.
 */
public final class IndexRange implements Iterable<Integer> {
    public final IntRange range;
    public final int start;
    public final int end;

    public IndexRange(IntRange range) {
        this.range = range;
        this.start = range.getFirst();
        this.end = range.getLast();
    }

    public static IndexRange until(int from, int to) {
        return new IndexRange(RangesKt.until(from, to));
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(range.iterator());
    }
}

/*
 * Sorts session entries by the position of the entry with the same id in the order list, comparing
 * those positions as ints.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

// Orders relabelled session entries as they were before relabelling (tag 0), by id.
public final class SortKeyComparator implements Comparator {
    public final int tag;
    public List order;

    public SortKeyComparator(int tag) {
        this.tag = tag;
    }

    /**
     * A linear scan on every call. An id missing from order gets Integer.MAX_VALUE and sorts after
     * every found one: entries at positions 2, missing and 0 sort as 0, 2, missing.
     */
    private int indexOf(Object entry) {
        String id = ((SessionEntry) entry).id;
        for (int i = 0; i < order.size(); i++) {
            if (((SessionEntry) order.get(i)).id.equals(id)) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(indexOf(a), indexOf(b));
    }
}

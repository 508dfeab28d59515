package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of a list in reverse order, so prompt marks can be searched newest first.
 */
public final class UnmodifiableList extends AbstractList {
    private final List list;

    public UnmodifiableList(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(list.size() - 1 - index);
    }

    @Override
    public int size() {
        return list.size();
    }
}

package unnamed;

import java.util.AbstractList;

import kotlin.collections.ArrayDeque;

/**
 * A double-ended queue (scrollback rows, title and keyboard-flag stacks, prompt marks); it hands on
 * to kotlin.collections.ArrayDeque, which is final. The owners cap the size themselves. Callers read
 * the element count as the fields size and count, which every change keeps up to date.
 */
public class BoundedDeque extends AbstractList {
    private final ArrayDeque deque = new ArrayDeque();
    public int size;
    public int count;

    private void sizeChanged() {
        size = deque.size();
        count = size;
    }

    @Override
    public Object get(int index) {
        return deque.get(index);
    }

    @Override
    public int size() {
        return deque.size();
    }

    @Override
    public Object set(int index, Object element) {
        return deque.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        deque.add(index, element);
        sizeChanged();
    }

    @Override
    public Object remove(int index) {
        Object removed = deque.remove(index);
        sizeChanged();
        return removed;
    }

    @Override
    public void clear() {
        deque.clear();
        sizeChanged();
    }

    public void addLast(Object element) {
        deque.addLast(element);
        sizeChanged();
    }

    public Object removeFirst() {
        Object removed = deque.removeFirst();
        sizeChanged();
        return removed;
    }

    public Object removeLast() {
        Object removed = deque.removeLast();
        sizeChanged();
        return removed;
    }

    public Object lastOrNull() {
        return deque.lastOrNull();
    }

    public int count() {
        return deque.size();
    }
}

package unnamed;

/**
 * A reader over a slot table's groups: 5 ints per group, with the group's size at offset 3.
 */
public abstract class SlotReaderView {
    public int[] groups;

    public abstract boolean isNode(int group);

    public abstract Object node(int group);
}

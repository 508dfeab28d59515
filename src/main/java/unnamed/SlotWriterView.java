package unnamed;

/**
 * A writer over a slot table's slots; slotIndex maps a slot number to its place in slots.
 */
public abstract class SlotWriterView {
    public Object[] slots;

    public abstract int slotIndex(int index);
}

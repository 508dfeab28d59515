package unnamed;

/**
 * One visible item of a lazy list: its index in the list.
 */
public final class ItemInfo {
    public int index;
}

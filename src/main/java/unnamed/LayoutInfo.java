package unnamed;

import java.util.List;

/**
 * What the last layout of a lazy list shows: its visible items (ItemInfo), in index order.
 */
public final class LayoutInfo {
    public List visibleItems;
}

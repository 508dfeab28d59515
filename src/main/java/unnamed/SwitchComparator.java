package unnamed;

import java.util.Comparator;

/**
 * Orders image placements for drawing (tag 13): by z-index, so higher ones are drawn later, on top.
 */
public final class SwitchComparator implements Comparator {
    public final int tag;

    public SwitchComparator(int tag) {
        this.tag = tag;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((ImagePlacement) first).zIndex, ((ImagePlacement) second).zIndex);
    }
}

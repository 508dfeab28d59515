package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Picks the inline images to drop when the screen is cleared (tag 1): those reaching into the
 * visible rows. Images wholly in the scrollback stay.
 */
public final class PlacementPredicate implements Function1 {
    public final int tag;

    public PlacementPredicate(int tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object item) {
        Placement p = (Placement) item;
        return p.row + p.rowSpan > 0;
    }
}

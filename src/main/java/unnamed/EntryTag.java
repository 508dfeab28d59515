package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Picks the inline images that have left the screen and its scrollback (tag 16).
 */
public final class EntryTag implements Function1 {
    public final int tag;
    public GridBuffer owner;

    public EntryTag(int tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object item) {
        Placement p = (Placement) item;
        return owner.isOffscreen(p.row, p.rowSpan);
    }
}

package unnamed;

import kotlin.Unit;

/** The colour search's dismissal (kind 23): no slot is selected any more. */
public final class ValueClickHandler implements sf0 {
    public final int kind;
    public v71 selectedIndex;

    public ValueClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        selectedIndex.setValue(null);
        return Unit.INSTANCE;
    }
}

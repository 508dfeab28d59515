package unnamed;

import kotlin.Unit;

/** The colour search's dismissal (kind 23): no slot is selected any more. */
public final class ValueClickHandler implements NoArgCallback {
    public final int kind;
    public MutableStateRef selectedIndex;

    public ValueClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        selectedIndex.setValue(null);
        return Unit.INSTANCE;
    }
}

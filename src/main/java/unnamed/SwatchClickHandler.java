package unnamed;

import kotlin.Unit;

/** A palette row's picker button (kind 1): opens the colour search for its slot. */
public final class SwatchClickHandler implements NoArgCallback {
    public final int kind;
    public int index;
    public MutableStateRef selectedIndex;

    public SwatchClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        selectedIndex.setValue(index);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/** The click of a virtual key button: hands the key to onKey (ids 0 and 1 do the same). */
public final class KeyClickAction implements ContentAction {
    public final int id;
    public Function1 onKey;
    public VirtualKey key;

    public KeyClickAction(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        onKey.invoke(key);
        return UnitValue.INSTANCE;
    }
}

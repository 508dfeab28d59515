package unnamed;

import kotlin.jvm.functions.Function1;

/** The click of a user-defined extra key: hands the entry to onKey. */
public final class KeyLabelClick implements ContentAction {
    public final int id;
    public Function1 onKey;
    public KeyEntry entry;

    public KeyLabelClick(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        onKey.invoke(entry);
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/** A preset chip's click (kind 2): hands the chip's preset to onSelect. */
public final class ChipTapHandler implements NoArgCallback {
    public final int kind;
    public OneArgCallback onSelect;
    public ColorEntry entry;

    public ChipTapHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        onSelect.invoke(entry);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;

/**
 * A palette slot's colour change. Kind 0 is the slot's hex field: the text is kept as typed, and
 * only a value parseColor accepts reaches onChange. Kind 1 is a pick from the colour search: the
 * colour goes to onChange and the search closes.
 */
public final class ColorChangeHandler implements OneArgCallback {
    public final int kind;
    public MutableStateRef state;
    public TwoArgCallback onChange;
    public int index;

    public ColorChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object l(Object value) {
        if (kind == 0) {
            String text = (String) value;
            state.setValue(text);
            Integer color = TerminalColorsKt.parseColor(text);
            if (color != null) {
                onChange.invoke(index, color);
            }
        } else {
            onChange.invoke(index, value);
            state.setValue(null);
        }
        return Unit.INSTANCE;
    }
}

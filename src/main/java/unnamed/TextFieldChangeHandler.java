package unnamed;

import kotlin.Unit;

/** A colour text field's edit (kinds 0 to 3): the field keeps the text, and onChange receives it. */
public final class TextFieldChangeHandler implements dg0 {
    public final int kind;
    public dg0 onChange;
    public v71 state;

    public TextFieldChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object l(Object text) {
        state.setValue(text);
        onChange.invoke(text);
        return Unit.INSTANCE;
    }
}

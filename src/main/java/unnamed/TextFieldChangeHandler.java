package unnamed;

import kotlin.Unit;

/** A colour text field's edit (kinds 0 to 3): the field keeps the text, and onChange receives it. */
public final class TextFieldChangeHandler implements OneArgCallback {
    public final int kind;
    public OneArgCallback onChange;
    public MutableStateRef state;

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

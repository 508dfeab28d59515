package unnamed;

/**
 * Sets a flag state: kind 12 marks the split divider as dragged, 13 releases it; 14 and 15 close
 * the session picker and the add-pane dialog.
 */
public final class FlagAction implements NoArgCallback {
    public final MutableStateRef state;
    public final int kind;

    public FlagAction(MutableStateRef state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        state.setValue(kind == 12 ? Boolean.TRUE : Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}

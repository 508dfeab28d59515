package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * One-state callbacks; captured is the captured state. Kinds 6 and 8 read the collected
 * view-model state for a pane id (6 whether its session exited, 8 its display title), 7 toggles
 * the toolbar's expanded flag, 9 stores whether the IME is active; 20-23 (the fling coroutine)
 * store the handed-over offset or velocity in their holder.
 */
public final class StateCallback implements OneArgCallback {
    public final int kind;
    public Object captured;

    public StateCallback(int kind) {
        this.kind = kind;
    }

    public StateCallback(Object state, int kind) {
        this.captured = state;
        this.kind = kind;
    }

    @Override
    public final Object l(Object value) {
        switch (kind) {
            case 6:
            case 8: {
                SessionStateFields state = (SessionStateFields) ((MutableStateRef) captured).getValue();
                for (Object item : state.b) {
                    SessionEntryFields entry = (SessionEntryFields) item;
                    if (entry.a.equals(value)) {
                        return kind == 6 ? (Object) entry.e : (entry.c != null ? entry.c : entry.a);
                    }
                }
                return kind == 6 ? (Object) Boolean.FALSE : value;
            }
            case 7: {
                MutableStateRef expanded = (MutableStateRef) captured;
                expanded.setValue(value instanceof Boolean ? value : !KeyModifiers.isSet(expanded));
                return kotlin.Unit.INSTANCE;
            }
            case 9:
                ((MutableStateRef) captured).setValue(value);
                return kotlin.Unit.INSTANCE;
            default:
                ((MutableState) captured).setValue(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}

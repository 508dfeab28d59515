package unnamed;

import androidx.compose.ui.focus.FocusState;

import com.weldenex.app.ui.MainActivity;

/**
 * Kind 5: the toolbar's Ctrl or Alt key (by name) toggles its latch for the next key. Kind 6: the
 * hidden IME field's focus: focused means the IME is active; losing focus ends any composition
 * and puts the sentinel text back.
 */
public final class LatchAndFocusHandler implements OneArgCallback {
    public final MainActivity activity;
    public final MutableStateRef a;
    public final MutableStateRef b;
    public final MutableStateRef c;
    public final MutableStateRef d;
    public final int kind;

    public LatchAndFocusHandler(MainActivity activity, MutableStateRef ctrlActive, MutableStateRef altActive, MutableStateRef keySender, int kind) {
        this.activity = activity;
        this.a = ctrlActive;
        this.b = altActive;
        this.c = keySender;
        this.d = null;
        this.kind = kind;
    }

    public LatchAndFocusHandler(MutableStateRef imeShown, MutableStateRef imeActive, MutableStateRef imeComposing, MutableStateRef imeTextValue, int kind) {
        this.activity = null;
        this.a = imeShown;
        this.b = imeActive;
        this.c = imeComposing;
        this.d = imeTextValue;
        this.kind = kind;
    }

    @Override
    public final Object l(Object value) {
        if (kind == 5) {
            String name = String.valueOf(value);
            if (name.equals("CTRL")) {
                a.setValue(!KeyModifiers.isSet(a));
            } else if (name.equals("ALT")) {
                b.setValue(!KeyModifiers.isSet(b));
            }
            return kotlin.Unit.INSTANCE;
        }
        boolean focused = ((FocusState) value).isFocused();
        b.setValue(focused);
        if (!focused) {
            c.setValue(Boolean.FALSE);
            d.setValue(new TextFieldValueBox("\u200b", WindowTextRangeUtils.packTextRange(1, 1), 4));
        }
        return kotlin.Unit.INSTANCE;
    }
}

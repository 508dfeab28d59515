package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * Kind 18 (toolbar keyboard button): bumps the focus tick the terminals watch and asks for the
 * input focus, so the soft keyboard comes up. Kind 19 (split pane tapped): hardware keys go to the
 * split session until the screen is composed again.
 */
public final class FocusAndSplitAction implements NoArgCallback {
    public final Object first;
    public final Object second;
    public final int kind;

    public FocusAndSplitAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (kind == 18) {
            IntStateBox focusTick = (IntStateBox) first;
            focusTick.setIntValue(focusTick.getIntValue() + 1);
            ((MutableStateRef) second).setValue(Boolean.TRUE);
        } else {
            MainActivity activity = (MainActivity) first;
            SessionStateFields state = MainActivity.uiStateOf((MutableStateRef) second);
            KeyInputTarget input = activity.inputState;
            activity.inputState = new KeyInputTarget(input.panesMode, input.b, state.j != null, state.j, input.shortcutCallback, input.zoomIn,
                    input.zoomOut, input.zoomReset);
        }
        return kotlin.Unit.INSTANCE;
    }
}

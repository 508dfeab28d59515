package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * onValueChange of the hidden IME field. The field holds one zero-width space with the cursor
 * after it: committed text typed after it is sent (Enter as CR) with the latched Ctrl/Alt, which
 * are then released; a deleted space is a Backspace (DEL). While the IME composes, the value is
 * only kept. The text goes where hardware keys go (KeyInputTarget: the focused pane or split session, else the
 * active session and its split partner when broadcasting). Several characters at once, with no
 * latch held (the clipboard pasted into the field), are a paste to that one session:
 * TerminalSession.pasteText brackets them when the program asks for it.
 */
public final class ImeInputHandler implements OneArgCallback {
    public final MainActivity activity;
    public final MutableStateRef imeComposing;
    public final MutableStateRef ctrlActive;
    public final MutableStateRef altActive;
    public final MutableStateRef keyBarCtrl;
    public final MutableStateRef keyBarAlt;
    public final MutableStateRef uiState;
    public final MutableStateRef imeTextValue;
    public final int kind;

    public ImeInputHandler(MainActivity activity, MutableStateRef imeComposing, MutableStateRef ctrlActive, MutableStateRef altActive, MutableStateRef keyBarCtrl, MutableStateRef keyBarAlt,
            MutableStateRef uiState, MutableStateRef imeTextValue, int kind) {
        this.activity = activity;
        this.imeComposing = imeComposing;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.keyBarCtrl = keyBarCtrl;
        this.keyBarAlt = keyBarAlt;
        this.uiState = uiState;
        this.imeTextValue = imeTextValue;
        this.kind = kind;
    }

    @Override
    public final Object l(Object value) {
        TextFieldValueBox next = (TextFieldValueBox) value;
        if (ScreenCallbacks.isComposing(next)) {
            imeComposing.setValue(Boolean.TRUE);
            imeTextValue.setValue(next);
            return kotlin.Unit.INSTANCE;
        }
        imeComposing.setValue(Boolean.FALSE);
        String text = ScreenCallbacks.text(next);
        String typed;
        if (text.startsWith("\u200b")) {
            typed = text.substring(1);
        } else if (text.isEmpty()) {
            typed = "\u007f";
        } else {
            typed = text;
        }
        imeTextValue.setValue(new TextFieldValueBox("\u200b", WindowTextRangeUtils.packTextRange(1, 1), 4));
        if (typed.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        boolean ctrl = MainActivity.isCtrlActive(ctrlActive) || MainActivity.isKeyBarCtrl(keyBarCtrl);
        boolean alt = MainActivity.isAltActive(altActive) || MainActivity.isKeyBarAlt(keyBarAlt);
        String seq = KeyModifiers.apply(typed.replace('\n', '\r'), ctrl, alt);
        if (ctrl || alt) {
            KeyModifiers.release(ctrlActive, altActive, keyBarCtrl, keyBarAlt);
        }
        HostContext viewModel = (HostContext) activity.getViewModel();
        String target = activity.inputState.target(viewModel);
        TerminalSession paste = typed.length() > 1 && !ctrl && !alt ? (TerminalSession) viewModel.sessions.get(
                target != null ? target : MainActivity.uiStateOf(uiState).c) : null;
        if (paste != null) {
            paste.pasteText(seq);
        } else {
            activity.inputState.send(viewModel, seq);
        }
        return kotlin.Unit.INSTANCE;
    }
}

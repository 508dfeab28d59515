package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * A key from the key bar. Kind 1 (panes mode): the key goes where keySender points. Kind 2 (split
 * pane): it goes to the split session. CTRL and ALT keys toggle the key bar's latch; any other key
 * is sent with the latched Ctrl/Alt (key bar or toolbar), and the latches are released. The key is
 * a VirtualKey or a user-defined entry (KeySequence of key names).
 */
public final class KeyBarKeyHandler implements OneArgCallback {
    public final MainActivity activity;
    public final Object target;
    public final MutableStateRef keyBarCtrl;
    public final MutableStateRef ctrlActive;
    public final MutableStateRef keyBarAlt;
    public final MutableStateRef altActive;
    public final int kind;

    public KeyBarKeyHandler(MainActivity activity, MutableStateRef keySender, MutableStateRef keyBarCtrl, MutableStateRef ctrlActive, MutableStateRef keyBarAlt, MutableStateRef altActive,
            int kind) {
        this.activity = activity;
        this.target = keySender;
        this.keyBarCtrl = keyBarCtrl;
        this.ctrlActive = ctrlActive;
        this.keyBarAlt = keyBarAlt;
        this.altActive = altActive;
        this.kind = kind;
    }

    public KeyBarKeyHandler(MainActivity activity, String splitId, MutableStateRef ctrlActive, MutableStateRef altActive, MutableStateRef keyBarCtrl, MutableStateRef keyBarAlt,
            int kind) {
        this.activity = activity;
        this.target = splitId;
        this.keyBarCtrl = keyBarCtrl;
        this.ctrlActive = ctrlActive;
        this.keyBarAlt = keyBarAlt;
        this.altActive = altActive;
        this.kind = kind;
    }

    @Override
    public final Object l(Object key) {
        boolean ctrl = MainActivity.isKeyBarCtrl(keyBarCtrl) || MainActivity.isCtrlActive(ctrlActive);
        boolean alt = MainActivity.isKeyBarAlt(keyBarAlt) || MainActivity.isAltActive(altActive);
        StringBuilder text = new StringBuilder();
        if (key instanceof VirtualKey) {
            VirtualKey virtualKey = (VirtualKey) key;
            if (virtualKey == VirtualKey.CTRL) {
                keyBarCtrl.setValue(!MainActivity.isKeyBarCtrl(keyBarCtrl));
                return kotlin.Unit.INSTANCE;
            }
            if (virtualKey == VirtualKey.ALT) {
                keyBarAlt.setValue(!MainActivity.isKeyBarAlt(keyBarAlt));
                return kotlin.Unit.INSTANCE;
            }
            text.append(KeyModifiers.apply(virtualKey.sequence, ctrl, alt));
        } else {
            // Modifier names in an entry apply to the key names after them.
            boolean entryCtrl = false;
            boolean entryAlt = false;
            for (Object element : ((KeySequence) key).keys) {
                String name = (String) element;
                VirtualKey virtualKey = null;
                for (VirtualKey candidate : VirtualKey.values()) {
                    if (candidate.name().equals(name)) {
                        virtualKey = candidate;
                    }
                }
                if (virtualKey == VirtualKey.CTRL) {
                    entryCtrl = true;
                } else if (virtualKey == VirtualKey.ALT) {
                    entryAlt = true;
                } else {
                    String part = virtualKey != null ? virtualKey.sequence : name;
                    text.append(KeyModifiers.apply(part, ctrl || entryCtrl, alt || entryAlt));
                    entryCtrl = false;
                    entryAlt = false;
                }
            }
            if (text.length() == 0) {
                // An entry of only modifiers is that modifier's toggle.
                if (entryCtrl) {
                    keyBarCtrl.setValue(!MainActivity.isKeyBarCtrl(keyBarCtrl));
                }
                if (entryAlt) {
                    keyBarAlt.setValue(!MainActivity.isKeyBarAlt(keyBarAlt));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        KeyModifiers.release(keyBarCtrl, ctrlActive, keyBarAlt, altActive);
        if (kind == 2) {
            ((HostContext) activity.getViewModel()).writeTo((String) target, text.toString());
        } else {
            send(activity, ((MutableStateRef) target).getValue(), text.toString());
        }
        return kotlin.Unit.INSTANCE;
    }

    // Key-bar and toolbar text goes to the pane last typed into (keySender holds its id), else
    // where the hardware keyboard sends (focused pane, focused split, or the active session).
    static void send(MainActivity activity, Object target, String text) {
        HostContext viewModel = (HostContext) activity.getViewModel();
        if (target instanceof String) {
            viewModel.writeTo((String) target, text);
        } else {
            activity.inputState.send(viewModel, text);
        }
    }
}

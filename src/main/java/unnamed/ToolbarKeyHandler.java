package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * A toolbar key (kind 15): the VirtualKey's sequence goes where keySender points, as typed; the
 * toolbar's Ctrl/Alt page has its own handler.
 */
public final class ToolbarKeyHandler implements OneArgCallback {
    public final MainActivity activity;
    public final MutableStateRef keySender;
    public final int kind;

    public ToolbarKeyHandler(MainActivity activity, MutableStateRef keySender, int kind) {
        this.activity = activity;
        this.keySender = keySender;
        this.kind = kind;
    }

    @Override
    public final Object l(Object key) {
        KeyBarKeyHandler.send(activity, keySender.getValue(), ((VirtualKey) key).sequence);
        return kotlin.Unit.INSTANCE;
    }
}

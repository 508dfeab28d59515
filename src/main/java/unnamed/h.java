package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * A toolbar key (kind 15): the VirtualKey's sequence goes where keySender points, as typed; the
 * toolbar's Ctrl/Alt page has its own handler.
 */
public final class h implements dg0 {
    public final MainActivity activity;
    public final v71 keySender;
    public final int kind;

    public h(MainActivity activity, v71 keySender, int kind) {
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

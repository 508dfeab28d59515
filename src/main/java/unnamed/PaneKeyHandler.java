package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * A key typed in a pane: the latched Ctrl/Alt (toolbar or key bar) apply to it, it goes to that
 * pane's session, the latches are released and the pane becomes the key bar's target.
 */
public final class PaneKeyHandler implements TwoArgCallback {
    public final MainActivity activity;
    public final MutableStateRef ctrlActive;
    public final MutableStateRef altActive;
    public final MutableStateRef keyBarCtrl;
    public final MutableStateRef keyBarAlt;
    public final MutableStateRef keySender;

    public PaneKeyHandler(MainActivity activity, MutableStateRef ctrlActive, MutableStateRef altActive, MutableStateRef keyBarCtrl, MutableStateRef keyBarAlt, MutableStateRef keySender) {
        this.activity = activity;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.keyBarCtrl = keyBarCtrl;
        this.keyBarAlt = keyBarAlt;
        this.keySender = keySender;
    }

    @Override
    public final Object g(Object paneId, Object key) {
        String id = (String) paneId;
        boolean ctrl = KeyModifiers.isSet(ctrlActive) || KeyModifiers.isSet(keyBarCtrl);
        boolean alt = KeyModifiers.isSet(altActive) || KeyModifiers.isSet(keyBarAlt);
        keySender.setValue(id);
        ((HostContext) activity.getViewModel()).writeTo(id, KeyModifiers.apply((String) key, ctrl, alt));
        KeyModifiers.release(ctrlActive, altActive, keyBarCtrl, keyBarAlt);
        return kotlin.Unit.INSTANCE;
    }
}

package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * A key typed in a pane: the latched Ctrl/Alt (toolbar or key bar) apply to it, it goes to that
 * pane's session, the latches are released and the pane becomes the key bar's target.
 */
public final class PaneKeyHandler implements hg0 {
    public final MainActivity activity;
    public final v71 ctrlActive;
    public final v71 altActive;
    public final v71 keyBarCtrl;
    public final v71 keyBarAlt;
    public final v71 keySender;

    public PaneKeyHandler(MainActivity activity, v71 ctrlActive, v71 altActive, v71 keyBarCtrl, v71 keyBarAlt, v71 keySender) {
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

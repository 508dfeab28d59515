package unnamed;

import com.weldenex.app.ui.MainActivity;

/** KeySequenceHandler as the screen passes it (a OneArgCallback): the key bar's keys go to it. */
public final class KeySequenceCallback implements OneArgCallback {
    public final KeySequenceHandler handler;

    public KeySequenceCallback(String splitId, MainActivity activity, MutableStateRef useSplit, MutableStateRef keyBarCtrl, MutableStateRef ctrlActive, MutableStateRef keyBarAlt,
            MutableStateRef altActive) {
        this.handler = new KeySequenceHandler(splitId, activity, useSplit, keyBarCtrl, ctrlActive, keyBarAlt,
                altActive);
    }

    @Override
    public final Object l(Object keys) {
        return handler.invoke(keys);
    }
}

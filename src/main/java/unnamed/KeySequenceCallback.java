package unnamed;

import com.weldenex.app.ui.MainActivity;

/** KeySequenceHandler as the screen passes it (a dg0): the key bar's keys go to it. */
public final class KeySequenceCallback implements dg0 {
    public final KeySequenceHandler handler;

    public KeySequenceCallback(String splitId, MainActivity activity, v71 useSplit, v71 keyBarCtrl, v71 ctrlActive, v71 keyBarAlt,
            v71 altActive) {
        this.handler = new KeySequenceHandler(splitId, activity, useSplit, keyBarCtrl, ctrlActive, keyBarAlt,
                altActive);
    }

    @Override
    public final Object l(Object keys) {
        return handler.invoke(keys);
    }
}

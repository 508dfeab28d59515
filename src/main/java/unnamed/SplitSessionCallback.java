package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * The split session's callbacks, told apart by argument order: (splitId, activity) writes text to
 * the split session; (activity, splitId) is a tap on it, which gives it the hardware keys.
 */
public final class SplitSessionCallback implements OneArgCallback {
    public final MainActivity activity;
    public final String splitId;
    public final boolean tap;

    public SplitSessionCallback(String splitId, MainActivity activity) {
        this.activity = activity;
        this.splitId = splitId;
        this.tap = false;
    }

    public SplitSessionCallback(MainActivity activity, String splitId) {
        this.activity = activity;
        this.splitId = splitId;
        this.tap = true;
    }

    @Override
    public final Object l(Object value) {
        if (tap) {
            // Hardware keys go to the split session from now on (as FocusAndSplitAction 19 does)
            KeyInputTarget input = activity.inputState;
            activity.inputState = new KeyInputTarget(input.panesMode, input.b, true, splitId, input.shortcutCallback, input.zoomIn,
                    input.zoomOut, input.zoomReset);
        } else {
            ((HostContext) activity.getViewModel()).writeTo(splitId, (String) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}

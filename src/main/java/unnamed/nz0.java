package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * The split session's callbacks, told apart by argument order: (splitId, activity) writes text to
 * the split session; (activity, splitId) is a tap on it, which gives it the keyboard focus.
 */
public final class nz0 implements dg0 {
    public final MainActivity activity;
    public final String splitId;
    public final boolean tap;

    public nz0(String splitId, MainActivity activity) {
        this.activity = activity;
        this.splitId = splitId;
        this.tap = false;
    }

    public nz0(MainActivity activity, String splitId) {
        this.activity = activity;
        this.splitId = splitId;
        this.tap = true;
    }

    @Override
    public final Object l(Object value) {
        if (tap) {
            // o01.b() (field m) is what the screen shows as the split having focus
            activity.getViewModel().M(true);
        } else {
            ((HostContext) activity.getViewModel()).writeTo(splitId, (String) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}

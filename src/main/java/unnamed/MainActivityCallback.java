package unnamed;

import com.weldenex.app.ui.MainActivity;

/** MainActivityAction as the screen passes it (a OneArgCallback); every call goes to it. */
public final class MainActivityCallback implements OneArgCallback {
    public final MainActivityAction action;

    public MainActivityCallback(MainActivity activity, int type) {
        this.action = new MainActivityAction(activity, type);
    }

    @Override
    public final Object l(Object value) {
        return action.invoke(value);
    }

    @Override
    public final Object invoke(Object value) {
        return action.invoke(value);
    }
}

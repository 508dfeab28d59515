package unnamed;

import com.weldenex.app.ui.MainActivity;

/** R8's name for MainActivityAction as the screen passes it (a dg0); every call goes to it. */
public final class bz0 implements dg0 {
    public final MainActivityAction action;

    public bz0(MainActivity activity, int type) {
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

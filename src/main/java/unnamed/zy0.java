package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * R8's name for ActivityAction as the screen passes it (an NoArgCallback). Kind 0 gets its activity through
 * field e after construction, so the action is made on first call.
 */
public final class zy0 implements NoArgCallback {
    public final int kind;
    public MainActivity e;
    private ActivityAction action;

    public zy0(int kind) {
        this.kind = kind;
    }

    public zy0(MainActivity activity, int kind) {
        this.kind = kind;
        this.e = activity;
    }

    @Override
    public final Object a() {
        if (action == null || action.activity != e) {
            action = new ActivityAction(e, kind);
        }
        return action.invoke();
    }

    @Override
    public final Object invoke() {
        return a();
    }
}

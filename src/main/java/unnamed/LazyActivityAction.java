package unnamed;

import com.weldenex.app.ui.MainActivity;

/**
 * An ActivityAction as the screen passes it (a NoArgCallback). Kind 0 gets its activity through
 * field e after construction, so the action is made on first call.
 */
public final class LazyActivityAction implements NoArgCallback {
    public final int kind;
    public MainActivity e;
    private ActivityAction action;

    public LazyActivityAction(int kind) {
        this.kind = kind;
    }

    public LazyActivityAction(MainActivity activity, int kind) {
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

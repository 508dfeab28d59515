package unnamed;

import com.weldenex.app.ui.MainActivity;

/** The `by viewModels()` producers: kind 0 the activity's store, kind 1 its default creation extras. */
public final class ViewModelProducer implements NoArgCallback {
    public final MainActivity activity;
    public final int kind;

    public ViewModelProducer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (kind == 0) {
            return activity.getViewModelStore();
        }
        return activity.getDefaultViewModelCreationExtras();
    }
}

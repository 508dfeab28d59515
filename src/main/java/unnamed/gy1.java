package unnamed;

import androidx.compose.ui.platform.ViewCompositionStrategy;

/** R8's name for the type of the slot table's empty marker; ss.a is the one instance zg0.O() returns for it. */
public final class gy1 {
    static final gy1 EMPTY = new gy1();
    // The activity's ComposeView disposes its composition with the view tree's lifecycle (guess)
    public static final ViewCompositionStrategy r = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;

    private gy1() {
    }
}

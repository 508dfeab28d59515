package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A modifier node whose subclasses hook attach and detach under their own names.
 */
public abstract class AbstractObservable extends Modifier.Node {

    // The node's coroutine scope (cancelled when it detaches), as PaneItemHolder names it.
    public final kotlinx.coroutines.CoroutineScope scope() {
        return getCoroutineScope();
    }

    public void attachListener() {}

    public void detachListener() {}

    @Override
    public void onAttach() {
        attachListener();
    }

    @Override
    public void onDetach() {
        detachListener();
    }
}

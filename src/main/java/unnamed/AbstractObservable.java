package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A modifier node whose subclasses hook attach and detach under their own names.
 */
public abstract class AbstractObservable extends Modifier.Node {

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

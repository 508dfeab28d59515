package unnamed;

import androidx.compose.ui.focus.FocusManager;

/**
 * The focus owner a node can release focus to.
 */
public final class FocusState {
    public final FocusManager manager;

    public FocusState(FocusManager manager) {
        this.manager = manager;
    }

    public void release() {
        manager.clearFocus(false);
    }
}

package unnamed;

import androidx.compose.ui.focus.FocusRequester;

/** Holds a FocusRequester (which is final): focusRequester. */
public final class FocusRequesterHandle implements SessionHandle {
    public final FocusRequester focusRequester = new FocusRequester();
}

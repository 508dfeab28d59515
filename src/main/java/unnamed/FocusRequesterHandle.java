package unnamed;

import androidx.compose.ui.focus.FocusRequester;

/** R8's name for a FocusRequester; the real one is final, so this holds it (r). */
public final class FocusRequesterHandle implements SessionHandle {
    public final FocusRequester r = new FocusRequester();
}

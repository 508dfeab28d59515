/*
 * A pointer-input handler that hands its gesture scope to ScreenGestures.edgeSwipe, with a
 * callback that calls setHidden(true) on the activity's view model.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.weldenex.app.ui.MainActivity;

import kotlin.coroutines.Continuation;

/** Kind 1: the strip along the start edge; swiping from it opens the session drawer. */
public final class EdgeSwipeHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object subject;

    public EdgeSwipeHandler(int kind, Object subject) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // subject must be a MainActivity, or the cast throws.
        MainActivity activity = (MainActivity) subject;
        // The result of edgeSwipe is returned unchanged, so any suspension continues through the
        // given continuation.
        return ScreenGestures.edgeSwipe(scope, () -> activity.getViewModel().setHidden(true), continuation);
    }
}

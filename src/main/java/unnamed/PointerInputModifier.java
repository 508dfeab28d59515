package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** SuspendingPointerInputFilterKt's Modifier.pointerInput(key, handler) on the screen's modifier: a adds it. */
public final class PointerInputModifier {
    public static z31 a(z31 modifier, Object key, PointerInputEventHandler handler) {
        return z31.of(SuspendingPointerInputFilterKt.pointerInput(z31.unwrap(modifier), key, handler));
    }
}

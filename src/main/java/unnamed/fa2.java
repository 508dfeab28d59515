package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** R8's name for SuspendingPointerInputFilterKt: a is Modifier.pointerInput(key, handler). */
public final class fa2 {
    public static z31 a(z31 modifier, Object key, PointerInputEventHandler handler) {
        return z31.of(SuspendingPointerInputFilterKt.pointerInput(z31.unwrap(modifier), key, handler));
    }
}

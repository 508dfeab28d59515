package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** SuspendingPointerInputFilterKt's Modifier.pointerInput(key, handler) on the screen's modifier: a adds it. */
public final class PointerInputModifier {
    public static ModifierRef a(ModifierRef modifier, Object key, PointerInputEventHandler handler) {
        return ModifierRef.of(SuspendingPointerInputFilterKt.pointerInput(ModifierRef.unwrap(modifier), key, handler));
    }
}

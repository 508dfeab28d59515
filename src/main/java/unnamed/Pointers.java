/*
 * Unwraps the UiModifier, adds the pointer input through Compose and wraps the result again, so
 * callers stay on UiModifier.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/**
 * Modifier.pointerInput(key, handler).
 */
public final class Pointers {
    public static UiModifier pointerInput(UiModifier modifier, Object key, PointerInputEventHandler handler) {
        return new UiModifier(SuspendingPointerInputFilterKt.pointerInput(UiModifier.unwrap(modifier), key, handler));
    }
}

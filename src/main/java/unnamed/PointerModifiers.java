/*
 * Thin wrappers over Compose's pointer input. pointerInput chains the handler onto the given
 * modifier. element builds the bare element, which PointerInputElement delegates to.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Modifier.pointerInput(key, handler). */
public final class PointerModifiers {
    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler);
    }

    // The element pointerInput(key1, key2, handler) builds.
    public static Modifier element(Object key1, Object key2, Object[] keys, PointerInputEventHandler handler) {
        // Compose restarts the handler's coroutine when any key changes, so the keys decide when
        // gesture state is dropped.
        return new SuspendPointerInputElement(key1, key2, keys, handler);
    }
}

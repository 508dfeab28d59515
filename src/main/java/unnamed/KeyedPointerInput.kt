/*
 * Builds Modifier.pointerInput from two keys and a handler, and delegates every Modifier member to
 * the result.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** The pointerInput(key1, key2) element; it is that modifier. */
class KeyedPointerInput private constructor(override val m: Modifier) : ModifierRef, Modifier by m {
    /**
     * Only key1, key2 and handler reach pointerInput, which restarts the handler when either key
     * changes.
     */
    constructor(key1: Any?, key2: Any?, keys: Array<Any?>?, handler: PointerInputEventHandler, mask: Int) :
        this(Modifier.pointerInput(key1, key2, handler))
}

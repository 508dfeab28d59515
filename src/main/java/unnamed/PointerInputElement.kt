package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** Modifier.pointerInput(key1, key2, handler) built as its element (the mask's keys are left out). */
class PointerInputElement(key1: Any?, key2: Any?, keys: Array<Any?>?, handler: PointerInputEventHandler, mask: Int) :
    Modifier by PointerModifiers.element(key1, key2, keys, handler)

/*
 * True only for mouse input; touch, stylus and the rest give false.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerType

object PointerKinds {
    fun isMouse(type: PointerType): Boolean = type == PointerType.Mouse
}

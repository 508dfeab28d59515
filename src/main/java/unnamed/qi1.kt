package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

/** R8's name for compose's PointerEventPass. */
typealias qi1 = PointerEventPass

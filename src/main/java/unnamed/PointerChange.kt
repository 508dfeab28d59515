package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

/** ScopedRunner's name for compose's PointerInputChange. */
typealias PointerChange = PointerInputChange

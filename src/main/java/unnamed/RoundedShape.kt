package unnamed

import androidx.compose.ui.graphics.Shape

/** A rounded-corner shape under the session menu's name; it is the shape it wraps. */
class RoundedShape(@JvmField val shape: Shape) : Shape by shape

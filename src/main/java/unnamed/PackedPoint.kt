package unnamed

import androidx.compose.ui.geometry.Offset

/** A pane's position: Compose's Offset (x in the high 32 bits, y in the low ones). */
typealias PackedPoint = Offset

package unnamed

import androidx.compose.ui.geometry.Size

/** A pane's size: Compose's Size (width in the high 32 bits, height in the low ones). */
typealias PackedSize = Size

package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** A built vector icon (ImageVector). */
class VectorIcon(@JvmField val vector: ImageVector)

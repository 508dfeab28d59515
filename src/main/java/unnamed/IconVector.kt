package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** A built vector icon (ImageVector) under the session menu's name. */
class IconVector(@JvmField val vector: ImageVector)

package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density

/**
 * R8's name for AndroidWindowInsets (here the IME's): e() is its current insets in px, whose d is
 * the bottom, above zero while the soft keyboard shows.
 */
class ImeWindowInsets(private val insets: WindowInsets, private val density: Density) : qq2, WindowInsets by insets {
    fun e(): PxInsets = PxInsets(insets.getLeft(density, androidx.compose.ui.unit.LayoutDirection.Ltr),
        insets.getTop(density), insets.getRight(density, androidx.compose.ui.unit.LayoutDirection.Ltr),
        insets.getBottom(density))
}

package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density

/**
 * The IME's window insets: currentInsets() is its current insets in px, whose bottom is above zero
 * while the soft keyboard shows.
 */
class ImeWindowInsets(private val insets: WindowInsets, private val density: Density) : BottomInsets, WindowInsets by insets {
    fun currentInsets(): PxInsets = PxInsets(insets.getLeft(density, androidx.compose.ui.unit.LayoutDirection.Ltr),
        insets.getTop(density), insets.getRight(density, androidx.compose.ui.unit.LayoutDirection.Ltr),
        insets.getBottom(density))
}

package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density

/** WindowInsets with a shorthand: bottomOf(density) is the bottom inset in pixels. */
interface BottomInsets : WindowInsets {
    fun bottomOf(density: Density): Int = getBottom(density)

    companion object {
        @JvmStatic fun of(insets: WindowInsets): BottomInsets = insets as? BottomInsets ?: InsetsBox(insets)
    }
}

internal class InsetsBox(private val insets: WindowInsets) : BottomInsets, WindowInsets by insets

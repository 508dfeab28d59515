package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density

/** R8's name for WindowInsets: a(density) is the bottom inset in pixels. */
interface qq2 : WindowInsets {
    fun a(density: Density): Int = getBottom(density)

    companion object {
        @JvmStatic fun of(insets: WindowInsets): qq2 = insets as? qq2 ?: InsetsBox(insets)
    }
}

internal class InsetsBox(private val insets: WindowInsets) : qq2, WindowInsets by insets

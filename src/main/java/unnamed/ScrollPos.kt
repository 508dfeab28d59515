package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

/**
 * Where the selection's context menu is anchored: the row the view shows at its top and that
 * row's top and bottom in pixels (Widgets.scrollIndicator keeps them current).
 */
open class ScrollPos {
    @JvmField val row = mutableIntStateOf(0)
    @JvmField val top = mutableFloatStateOf(0f)
    @JvmField val bottom = mutableFloatStateOf(0f)
}

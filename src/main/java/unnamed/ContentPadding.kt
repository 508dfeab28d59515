package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

/** The padding a scaffold hands its content (PaddingValues), under the pages' name. */
class ContentPadding(@JvmField val values: PaddingValues) : PaddingValues by values {
    override fun equals(other: Any?): Boolean = other is ContentPadding && other.values == values
    override fun hashCode(): Int = values.hashCode()

    /** The sides in dp as plain floats (RowPlacer scales them by the density itself). */
    fun topPadding(): Float = values.calculateTopPadding().value

    fun startPadding(direction: LayoutDirection): Float = values.calculateStartPadding(direction).value

    fun endPadding(direction: LayoutDirection): Float = values.calculateEndPadding(direction).value
}

package unnamed

import androidx.compose.ui.Alignment

/** A horizontal alignment under the settings pages' name; equal when the wrapped one is. */
class HorizontalAlignment(@JvmField val wrapped: Alignment.Horizontal) : Alignment.Horizontal by wrapped {
    override fun equals(other: Any?): Boolean = other is HorizontalAlignment && other.wrapped == wrapped
    override fun hashCode(): Int = wrapped.hashCode()
}

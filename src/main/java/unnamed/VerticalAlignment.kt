package unnamed

import androidx.compose.ui.Alignment

/** A vertical alignment under the settings pages' name; equal when the wrapped one is. */
class VerticalAlignment(@JvmField val wrapped: Alignment.Vertical) : Alignment.Vertical by wrapped {
    override fun equals(other: Any?): Boolean = other is VerticalAlignment && other.wrapped == wrapped
    override fun hashCode(): Int = wrapped.hashCode()
}

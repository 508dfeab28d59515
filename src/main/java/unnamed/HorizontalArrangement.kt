package unnamed

import androidx.compose.foundation.layout.Arrangement

/** A horizontal arrangement under the settings pages' name; equal when the wrapped one is. */
class HorizontalArrangement(@JvmField val wrapped: Arrangement.Horizontal) : Arrangement.Horizontal by wrapped {
    override fun equals(other: Any?): Boolean = other is HorizontalArrangement && other.wrapped == wrapped
    override fun hashCode(): Int = wrapped.hashCode()
}

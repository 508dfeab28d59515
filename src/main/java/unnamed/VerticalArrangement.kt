package unnamed

import androidx.compose.foundation.layout.Arrangement

/** A vertical arrangement (Arrangement.Vertical) under TerminalUtils' name; equal when the wrapped one is, so nodes are not updated again. */
class VerticalArrangement(@JvmField val wrapped: Arrangement.Vertical) : Arrangement.Vertical by wrapped {
    override fun equals(other: Any?): Boolean = other is VerticalArrangement && other.wrapped == wrapped

    override fun hashCode(): Int = wrapped.hashCode()
}

package unnamed

import androidx.compose.ui.Alignment

/** A vertical alignment (Alignment.Vertical) under TerminalUtils' name; equal when the wrapped one is, so nodes are not updated again. */
class VerticalAlign(@JvmField val wrapped: Alignment.Vertical) : Alignment.Vertical by wrapped {
    override fun equals(other: Any?): Boolean = other is VerticalAlign && other.wrapped == wrapped

    override fun hashCode(): Int = wrapped.hashCode()
}

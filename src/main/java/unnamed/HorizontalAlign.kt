package unnamed

import androidx.compose.ui.Alignment

/** A horizontal alignment (Alignment.Horizontal) under TerminalUtils' name; equal when the wrapped one is, so nodes are not updated again. */
class HorizontalAlign(@JvmField val wrapped: Alignment.Horizontal) : Alignment.Horizontal by wrapped {
    override fun equals(other: Any?): Boolean = other is HorizontalAlign && other.wrapped == wrapped

    override fun hashCode(): Int = wrapped.hashCode()
}

package unnamed

import androidx.compose.ui.Alignment

/** A box alignment (Alignment) under TerminalUtils' name; equal when the wrapped one is, so nodes are not updated again. */
class BoxAlign(@JvmField val wrapped: Alignment) : Alignment by wrapped {
    override fun equals(other: Any?): Boolean = other is BoxAlign && other.wrapped == wrapped

    override fun hashCode(): Int = wrapped.hashCode()
}

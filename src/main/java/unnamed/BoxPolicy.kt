package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Box's measure policy under TerminalUtils' name; equal when the wrapped one is, so nodes are not updated again. */
class BoxPolicy(@JvmField val wrapped: MeasurePolicy) : MeasurePolicy by wrapped {
    override fun equals(other: Any?): Boolean = other is BoxPolicy && other.wrapped == wrapped

    override fun hashCode(): Int = wrapped.hashCode()
}

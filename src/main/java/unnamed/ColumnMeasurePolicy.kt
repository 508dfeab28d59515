package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** A Column's measure policy under the key bar's name; equal when the wrapped one is, so nodes are not updated again. */
class ColumnMeasurePolicy(@JvmField val wrapped: MeasurePolicy) : MeasurePolicy by wrapped {
    override fun equals(other: Any?): Boolean = other is ColumnMeasurePolicy && other.wrapped == wrapped
    override fun hashCode(): Int = wrapped.hashCode()
}

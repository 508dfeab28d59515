package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** The padding a scaffold hands its content (PaddingValues), under the pages' name. */
class ContentPadding(@JvmField val values: PaddingValues) : PaddingValues by values {
    override fun equals(other: Any?): Boolean = other is ContentPadding && other.values == values
    override fun hashCode(): Int = values.hashCode()
}

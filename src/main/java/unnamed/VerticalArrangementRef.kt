/*
 * Wraps any Arrangement.Vertical by delegation so code typed against this interface can take a
 * Compose arrangement.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement

/** A vertical Arrangement as the code types it. */
interface VerticalArrangementRef : Arrangement.Vertical {
    companion object {
        @JvmStatic fun of(arrangement: Arrangement.Vertical): VerticalArrangementRef = VerticalArrangementBox(arrangement)
    }
}

/**
 * As a data class it compares by the wrapped arrangement, so two wraps of one arrangement are
 * equal.
 */
internal data class VerticalArrangementBox(private val arrangement: Arrangement.Vertical) : VerticalArrangementRef, Arrangement.Vertical by arrangement

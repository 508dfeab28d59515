/*
 * of wraps any Compose horizontal alignment in a data class that delegates to it, so two wrappers
 * are equal when their alignments are.
 */
package unnamed

import androidx.compose.ui.Alignment

/** A horizontal Alignment as the code types it. */
interface HorizontalAlignmentRef : Alignment.Horizontal {
    companion object {
        @JvmStatic fun of(alignment: Alignment.Horizontal): HorizontalAlignmentRef = HorizontalAlignmentBox(alignment)
    }
}

internal data class HorizontalAlignmentBox(private val alignment: Alignment.Horizontal) : HorizontalAlignmentRef, Alignment.Horizontal by alignment

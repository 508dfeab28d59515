package unnamed

import androidx.compose.ui.Alignment

/** A vertical Alignment as the code types it. */
interface VerticalAlignmentRef : Alignment.Vertical {
    companion object {
        @JvmStatic fun of(alignment: Alignment.Vertical): VerticalAlignmentRef = VerticalAlignmentBox(alignment)
    }
}

internal data class VerticalAlignmentBox(private val alignment: Alignment.Vertical) : VerticalAlignmentRef, Alignment.Vertical by alignment

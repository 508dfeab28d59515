package unnamed

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.unit.Constraints

/** A laid-out sample paragraph (TextMeasurer): its one-line width and its height. */
class TextLayout(@JvmField val paragraph: Paragraph) {
    @JvmField val width = Width { paragraph.minIntrinsicWidth }
    @JvmField val height = paragraph.height

    fun interface Width {
        fun value(): Float
    }

    companion object {
        /** Lays the measured text out under packed constraints; overflow is TextOverflow's value (1 = Clip). */
        @JvmStatic
        fun of(intrinsics: ParagraphIntrinsics, constraints: Long, maxLines: Int, overflow: Int): TextLayout =
            TextLayout(Paragraph(intrinsics, Constraints(constraints), maxLines, overflowOf(overflow)))

        /** Constraints (a packed long to Java); mask bits 1, 2, 4, 8 leave minWidth, maxWidth, minHeight, maxHeight at their defaults. */
        @JvmStatic
        fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints =
            Constraints(
                if (mask and 1 != 0) 0 else minWidth,
                if (mask and 2 != 0) Constraints.Infinity else maxWidth,
                if (mask and 4 != 0) 0 else minHeight,
                if (mask and 8 != 0) Constraints.Infinity else maxHeight,
            )
    }
}


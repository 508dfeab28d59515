package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Padding in dp on each side (start, top, end, bottom): the library's PaddingValues. */
class Padding(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp) {
    private val sides = listOf(start, top, end, bottom)

    override fun equals(other: Any?): Boolean = other is Padding && other.sides == sides

    override fun hashCode(): Int = sides.hashCode()

    override fun toString(): String =
        "PaddingValues(start=${sides[0].dp}, top=${sides[1].dp}, end=${sides[2].dp}, bottom=${sides[3].dp})"

    companion object {
        /** Packed Constraints under TextMeasurer's name for them (ConstraintsKt.Constraints with its mask). */
        @JvmStatic
        @JvmName("of")
        fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): androidx.compose.ui.unit.Constraints =
            TextLayout.constraints(minWidth, maxWidth, minHeight, maxHeight, mask)
    }
}

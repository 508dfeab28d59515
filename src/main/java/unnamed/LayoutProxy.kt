package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

/** A text layout as the selection code asks it, positions as packed Offsets (Java cannot call the mangled members). */
class LayoutProxy(@JvmField val result: TextLayoutResult) {
    // On text when the point lies within its line's left and right ends.
    fun isPositionOnText(position: Long): Boolean {
        val offset = Offset(position)
        val line = result.getLineForVerticalPosition(offset.y)
        return offset.x >= result.getLineLeft(line) && offset.x <= result.getLineRight(line)
    }

    // The text offset at the point; with coerce the point is first held inside the layout.
    fun offsetAt(position: Long, coerce: Boolean): Int {
        var offset = Offset(position)
        if (coerce) {
            offset = Offset(
                offset.x.coerceIn(0f, result.size.width.toFloat()),
                offset.y.coerceIn(0f, result.size.height.toFloat())
            )
        }
        return result.getOffsetForPosition(offset)
    }

    // Whether the cursor rectangle at offset lies inside the layout.
    fun isOffsetVisible(offset: Int): Boolean {
        val rect = result.getCursorRect(offset.coerceIn(0, result.layoutInput.text.length))
        return rect.left >= 0f && rect.left <= result.size.width && rect.top >= 0f && rect.bottom <= result.size.height
    }
}

package unnamed

import androidx.compose.ui.graphics.Color

/** Color helpers on packed colour longs: box boxes one, BLACK is black, withAlpha(alpha, colour) its copy. */
object PackedColors {
    @JvmField val BLACK: Long = Color.Black.value.toLong()

    /** Boxes a packed colour as a Color object. */
    @JvmStatic fun box(color: Long): Any = Color(color.toULong())

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

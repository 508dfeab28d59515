package unnamed

import androidx.compose.ui.graphics.Color

/** R8's name for Color's companion and helpers, on packed colour longs: a boxes, b black, c(alpha, colour) its copy. */
object PackedColors {
    @JvmField val b: Long = Color.Black.value.toLong()

    /** Boxes a packed colour as a Color object. */
    @JvmStatic fun a(color: Long): Any = Color(color.toULong())

    @JvmStatic fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

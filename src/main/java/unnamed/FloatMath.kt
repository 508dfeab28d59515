package unnamed

import androidx.compose.ui.graphics.Color

object FloatMath {
    /** The packed colour with its alpha replaced. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.Unspecified's packed value, as an int. */
    @JvmField
    val unspecified: Int = Color.Unspecified.value.toInt()

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()

    @JvmStatic
    fun sameColor(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** The colour at the given alpha (the key bar's tint of a held key). */
    @JvmStatic
    fun blend(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** No tint: a transparent background. */
    @JvmField
    val DEFAULT: Long = Color.Transparent.value.toLong()

    /** The close-split label's colour before its alpha is lowered: white, over the terminal. */
    @JvmField
    val baseColor: Long = Color.White.value.toLong()
}

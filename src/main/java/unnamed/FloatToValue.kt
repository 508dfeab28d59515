package unnamed

import androidx.compose.ui.unit.Dp

/** Float helpers of data classes whose fields are dp values, for the Java callers. */
object FloatToValue {
    @JvmStatic
    fun floatsEqual(first: Float, second: Float): Boolean = first.compareTo(second) == 0

    @JvmStatic
    fun compare(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))

    @JvmStatic
    fun approxEquals(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun toText(value: Float): String = Dp(value).toString()
}

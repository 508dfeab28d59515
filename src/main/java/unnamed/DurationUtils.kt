package unnamed

import androidx.compose.ui.text.TextRange

/** TextRange helpers for Java callers, which hold a range as its packed long (start high, end low); an instance is a boxed range. */
class DurationUtils(@JvmField val packed: Long) {
    companion object {
    // TextRange.Zero
    const val ZERO: Long = 0L

    private fun range(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())

    @JvmStatic
    fun valuesEqual(first: Long, second: Long): Boolean = range(first) == range(second)

    @JvmStatic
    fun format(packed: Long): String = range(packed).toString()

    @JvmStatic
    fun box(packed: Long): DurationUtils = DurationUtils(packed)

    @JvmStatic
    fun isCollapsed(packed: Long): Boolean = range(packed).collapsed

    // Whether the boxed range holds the same range (false for none).
    @JvmStatic
    fun matches(packed: Long, boxed: DurationUtils?): Boolean = boxed != null && valuesEqual(packed, boxed.packed)
    }
}

package unnamed

import androidx.compose.ui.text.TextRange

/** TextRange helpers for Java callers, which hold a range as its packed long (start high, end low). */
object DurationUtils {
    private fun range(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())

    @JvmStatic
    fun valuesEqual(first: Long, second: Long): Boolean = range(first) == range(second)

    @JvmStatic
    fun format(packed: Long): String = range(packed).toString()
}

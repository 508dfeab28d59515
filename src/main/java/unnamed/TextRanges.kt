package unnamed

/** TextRange's members, on a packed range (start high, end low). */
object TextRanges {
    // collapsed: start and end are the same offset
    @JvmStatic
    fun d(range: Long): Boolean = (range shr 32).toInt() == (range and 0xFFFFFFFFL).toInt()

    // max: the later of start and end
    @JvmStatic
    fun f(range: Long): Int = maxOf((range shr 32).toInt(), (range and 0xFFFFFFFFL).toInt())
}

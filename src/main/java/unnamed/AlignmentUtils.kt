package unnamed

/** Packs two offsets as start << 32 | end (TextSpan's layout). */
object AlignmentUtils {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

package unnamed

/** A text range packed as start << 32 | end, as TextRange packs it. */
class TextSpan(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun of(packed: Long): TextSpan = TextSpan(packed)

        // Collapsed: start and end are the same offset.
        @JvmStatic
        fun isEmpty(packed: Long): Boolean = (packed shr 32).toInt() == (packed and 0xFFFFFFFFL).toInt()

        @JvmStatic
        fun sameAs(packed: Long, span: TextSpan?): Boolean = span != null && span.packed == packed
    }
}

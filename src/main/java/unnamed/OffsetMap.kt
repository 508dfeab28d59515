package unnamed

/** Maps an offset in a field's text to the offset in the text it shows (a visual transformation). */
interface OffsetMap {
    fun map(offset: Int): Int
}

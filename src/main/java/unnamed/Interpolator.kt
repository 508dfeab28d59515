package unnamed

/**
 * Rows buffered for a smooth scroll (ThrottledFlushTask): flush moves count rows on, fill refills
 * the buffer from a grid up to limit rows, clear drops them.
 */
interface Interpolator {
    val entries: List<*>

    fun flush(count: Int)

    fun fill(grid: GridBuffer, limit: Int)

    fun clear()
}

package unnamed

/** Turns a pane's pixel size into terminal columns and rows with the current cell size. */
object PaneSizes {
    // metrics holds the pair (advance of "M", font spacing); onSizeChanged gets columns, rows and
    // the pixel size as an int pair.
    @JvmStatic
    fun report(metrics: ReadState, onSizeChanged: ReadState, width: Int, height: Int) {
        val pair = metrics.value as? ValuePair ?: return
        val cellWidth = (pair.first() as Number).toFloat()
        val cellHeight = (pair.second() as Number).toFloat()
        if (cellWidth <= 0f || cellHeight <= 0f || width <= 0 || height <= 0) return
        val columns = maxOf(1, (width / cellWidth).toInt())
        val rows = maxOf(1, (height / cellHeight).toInt())
        @Suppress("UNCHECKED_CAST")
        (onSizeChanged.value as? Fn3)?.invoke(columns, rows, intArrayOf(width, height))
    }
}

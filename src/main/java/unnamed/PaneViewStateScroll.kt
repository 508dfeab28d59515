package unnamed

// The selection's smooth-scroll steps (its Interpolator members), as the fling code calls them
// on PaneViewState: i flushes rows, h refills from the grid, b clears.
fun PaneViewState.i(rows: Int) = flush(rows)

fun PaneViewState.h(grid: TerminalScreen, limit: Int) = fill(grid as GridBuffer, limit)

fun PaneViewState.b() = clear()

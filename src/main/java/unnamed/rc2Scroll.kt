package unnamed

// R8's names for the selection's smooth-scroll steps (its Interpolator members), as the copied
// fling code calls them on rc2: i flushes rows, h refills from the grid, b clears.
fun rc2.i(rows: Int) = flush(rows)

fun rc2.h(grid: fc2, limit: Int) = fill(grid as GridBuffer, limit)

fun rc2.b() = clear()

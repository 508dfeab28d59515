package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * Something scrolled by packed offsets: runExclusive runs a scroll while holding it (a higher
 * priority interrupts), consume scrolls by offset and gives what it used, resolve turns the used
 * amount into the offset reported back.
 */
interface ScrollTarget {
    suspend fun runExclusive(priority: MutatePriority, block: ScrollBlock)

    fun consume(offset: Long): Long

    fun resolve(consumed: Long): Long
}

package unnamed

import kotlin.coroutines.Continuation

/** The scroll AsyncUtils.dispatchOffset runs exclusively: it scrolls by offset and records what was used. */
class ScrollBlock(
    private val target: ScrollTarget,
    private val offset: Long,
    private val consumed: LongHolder,
    private val completion: Continuation<*>?,
    private val tag: Int,
) {
    fun run() {
        consumed.value = target.consume(offset)
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The launched ThrottledFlushTask (launched with TerminalUtilsCalls.Q): the drag's movement (delta)
 * turned into rows of rowHeight, the selection (buffer) following them, the grid refilling it.
 */
class ThrottledFlushBlock(
    private val delta: DeltaRef,
    private val rowHeight: Float,
    private val buffer: Interpolator,
    private val flushAction: OneArgCallback,
    private val grid: TerminalScreen?,
    private val onEmpty: OneArgCallback,
    private val limit: Int,
    private val completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    // Launched as a suspend block (scope, continuation).
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val task = ThrottledFlushTask<Any?>(
            delta, rowHeight, buffer, invoker(flushAction), grid as GridBuffer?, invoker(onEmpty), limit
        )
        val block: suspend () -> Unit = { task.run() }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private fun invoker(function: OneArgCallback): ContinuationInvoker = object : ContinuationInvoker {
        override fun invoke(value: Any?): Any? = function.l(value)
    }
}

/*
 * Loops forever, waiting on the context's flow between passes, and turns any pending accumulator
 * delta into a ratio against threshold. With buffered entries that ratio picks how many to flush
 * and optionally refill; with none it goes to onEmpty and the buffer is cleared.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ThrottledFlushTask<T>(
    private val accumulator: AnchorAxis,
    private val threshold: Float,
    private val buffer: Interpolator,
    private val flushAction: ContinuationInvoker,
    private val filter: GridBuffer?,
    private val onEmpty: ContinuationInvoker,
    private val limit: Int
) {
    suspend fun run() {
        Flows.forContext(coroutineContext).collect(ObserverScope(17))

        while (true) {
            val currentDist = accumulator.pendingDelta

            if (currentDist != 0f) {
                // With a threshold of zero or less the delta is never reset, so it keeps building.
                if (threshold > 0f) {
                    if (buffer.entries.isNotEmpty()) {
                        val ratio = currentDist / threshold
                        // Example: delta 30 over threshold 10 gives ratio 3. A count of 0 skips
                        // both the flush and the refill.
                        val count = (flushAction.invoke(ratio) as Number).toInt()

                        if (count != 0) {
                            buffer.flush(count)

                            if (filter != null) {
                                buffer.fill(filter, limit)
                            }
                        } 
                    } else {
                        onEmpty.invoke(currentDist / threshold)
                        buffer.clear()
                    }
                    
                    // Reset in both branches so the same delta is not applied on the next pass.
                    accumulator.pendingDelta = 0f
                }
            }

            Flows.forContext(coroutineContext).collect(ObserverScope(17))
        }
    }
}

/*
 * Wraps one of five suspend bodies behind a single function type. Each secondary constructor fixes
 * caseIndex and packs its arguments into the shared untyped fields, which invoke casts back per
 * case. Case 0 drains a channel and launches an ItemTask per item, and case 1 waits, then calls
 * MainActivity.updateTerminalSize. Case 2 waits, then turns a pixel size into a column and row
 * count for a callback. Cases 3 and 4 record the calling coroutine's Job as the current mutation,
 * hold the lock's mutex while the block runs, and clear the record afterwards; case 4 also cancels
 * the job it displaced.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.weldenex.app.ui.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Suspend block shared by several call sites; [caseIndex] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask private constructor(
    private val caseIndex: Int,
    private val stateA: Any?,
    private val stateB: Any?,
    private val flowA: Any?,
    private val flowB: Any?,
    private val sink: Any?,
    private val scope: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Case 0 keeps the channel in flowB and the sink in sink, so invoke reads them from those
     * slots.
     */
    constructor(
        channel: Channel<Any?>,
        sink: ItemSink,
        stateA: MutableState<*>,
        stateB: MutableState<*>,
    ) : this(0, stateA, stateB, null, channel, sink, null)

    /**
     * Case 1 stores cellSize in flowA and activity in scope, so invoke can pass them back to
     * updateTerminalSize in this order.
     */
    constructor(
        cellSize: CellSize,
        activity: MainActivity,
        stateA: MutableState<*>,
        stateB: MutableState<*>,
        flowB: MutableState<*>,
        sink: MutableState<*>,
    ) : this(1, stateA, stateB, cellSize, flowB, sink, activity)

    constructor(
        stateA: MutableState<*>,
        stateB: MutableState<*>,
        flowA: MutableState<*>,
        scope: MutableState<*>,
        flowB: MutableState<*>,
        sink: MutableState<*>,
    ) : this(2, stateA, stateB, flowA, flowB, sink, scope)

    /**
     * Case 3 keeps the lock in stateA and the block in stateB; the next constructor does the same
     * for case 4.
     */
    constructor(
        lock: MutationGuard,
        block: suspend () -> Any?,
    ) : this(3, lock, block, null, null, null, null)

    constructor(
        lock: MutationMutex,
        block: suspend () -> Any?,
    ) : this(4, lock, block, null, null, null, null)

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val channel = flowB as Channel<Any?>
                // Loops until the channel is closed, and the outer coroutine stays suspended here
                // between items.
                for (item in channel) {
                    // Skip ahead to the newest queued item when one is already waiting.
                    val latest = channel.tryReceive().getOrNull() ?: item
                    // tryReceive removes at most one more waiting item, so when two are queued the
                    // first is dropped. Earlier launches keep running, since nothing here cancels
                    // them.
                    coroutineScope.launch(
                        block = ItemTask(
                            latest,
                            sink as ItemSink,
                            stateA as MutableState<*>,
                            stateB as MutableState<*>,
                            null,
                            1
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            1 -> {
                // delay is cancellable, so if the job is cancelled during this wait,
                // updateTerminalSize is never called.
                delay(120L)
                MainActivity.updateTerminalSize(
                    flowA as CellSize,
                    scope as MainActivity,
                    stateA as MutableState<*>,
                    stateB as MutableState<*>,
                    flowB as MutableState<*>,
                    sink as MutableState<*>
                )
                return Unit
            }
            2 -> {
                delay(32L)
                val cellSize = (stateA as MutableState<*>).value as CellSize
                val cellWidth = (cellSize.width as Number).toFloat()
                val cellHeight = (cellSize.height as Number).toFloat()
                // A null pixel size or a non-positive cell dimension skips the callback, but the
                // flowA call and the clearing of sink below still run.
                val pixelSize = (flowB as MutableState<*>).value as PixelSize?
                if (cellWidth > 0.0f && cellHeight > 0.0f && pixelSize != null) {
                    // Width and height are packed into the high and low 32 bits.
                    val packedValue = pixelSize.packed
                    val widthPx = (packedValue shr 32).toInt()
                    // Division truncates: 1085 px over 10 px cells gives 108 columns. A width
                    // under one cell gives 0, which the next line raises to 1.
                    val newCols = (widthPx / cellWidth).toInt()
                    val columns = if (newCols < 1) 1 else newCols
                    // The low 32 bits give the height; with 1920 px and 20 px cells, rows is 96.
                    val heightPx = (packedValue and 0xffffffffL).toInt()
                    val newRows = (heightPx / cellHeight).toInt()
                    val rows = if (newRows >= 1) newRows else 1
                    ((stateB as MutableState<*>).value as (Int, Int, Int, Int) -> Any?)(
                        columns,
                        rows,
                        widthPx,
                        heightPx
                    )
                }
                ((flowA as MutableState<*>).value as (Any?) -> Any?)((scope as MutableState<*>).value)
                (sink as MutableState<Any?>).value = null
                return Unit
            }
            3 -> {
                val lock = stateA as MutationGuard
                // Needs a Job in the context; the !! throws if the scope has none.
                val mutation = GuardedMutation(GuardPriority.Default, coroutineScope.coroutineContext[Job]!!)
                MutationGuard.claim(lock, mutation)
                val mutex = lock.mutex
                mutex.lock()
                try {
                    try {
                        return (stateB as suspend () -> Any?)()
                    } finally {
                        // Clears current only if it still holds this mutation, so a newer
                        // claimant's record survives. It runs before the outer finally releases
                        // the mutex.
                        lock.current.compareAndSet(mutation, null)
                    }
                } finally {
                    // Unlocks even when the block throws or is cancelled.
                    mutex.unlock()
                }
            }
            else -> {
                val lock = stateA as MutationMutex
                val mutation = MutationHolder()
                mutation.job = coroutineScope.coroutineContext[Job]!!
                val current = lock.current
                var previous: MutationHolder?
                do {
                    // Retries until current is swapped from the value just read to this holder, so
                    // a concurrent swap between the read and the write is not lost.
                    previous = current.get()
                    if (previous != null) {
                        val priority = MutationPriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                } while (!current.compareAndSet(previous, mutation))
                if (previous != null) {
                    // The displaced block is told to stop while this one waits for the mutex it
                    // may still hold.
                    previous.job.cancel(InterruptedMutationException("Mutation interrupted", 1))
                }
                val mutex = lock.mutex
                // Suspends until whoever holds the mutex unlocks it, for example the interrupted
                // block's finally clause.
                mutex.lock()
                try {
                    try {
                        return (stateB as suspend () -> Any?)()
                    } finally {
                        lock.current.compareAndSet(mutation, null)
                    }
                } finally {
                    mutex.unlock()
                }
            }
        }
    }
}

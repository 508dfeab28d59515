package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class ScopedRunner(
    val dispatcher: DurationHolder,
    val action: Function2<Any?, Any?, Any?>,
    var state: RunnerState,
) {
    var running: Boolean = false

    val queue: QueueState = QueueState(6).apply {
        primaryFlag = Flag(true)
        secondaryFlag = Flag(true)
    }

    suspend fun execute(test: Function2<Any?, Any?, Any?>) {
        running = true
        // coroutineScope returns only after every child of the task finishes, so running covers
        // that whole span; it ends also when the task is cancelled or throws.
        try {
            coroutineScope(RunnerTask(this, test, null, 21) as suspend CoroutineScope.() -> Any?)
        } finally {
            running = false
        }
    }

    companion object {
        @JvmStatic
        fun notifyListeners(pi: PointList) {
            val changes = pi.changes
            val size = changes.size
            // Consumes every change in the list, in index order.
            for (index in 0 until size) {
                (changes[index] as PointerChange).consume()
            }
        }
    }
}

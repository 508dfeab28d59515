package unnamed

import androidx.compose.foundation.MutatePriority

/**
 * What ExclusiveTaskJob runs its task on: mutex runs one task at a time (a higher priority one
 * interrupts it), tracker hears how it ended, and the two flags say a task is running or pending.
 */
interface TaskService {
    interface Tracker {
        // The task finished: everyone waiting on it may go on.
        fun markDone()

        // The task ended (cancellation is null unless it was cancelled): drop whoever still waits.
        fun release(cancellation: Throwable?)
    }

    interface Mutex {
        suspend fun runExclusive(priority: MutatePriority, task: TimeSelectionUpdateTask)
    }

    val tracker: Tracker
    val mutex: Mutex
    var isRunning: Boolean
    var isPending: Boolean
}

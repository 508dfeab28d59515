/*
 * Runs a TimeSelectionUpdateTask under the service's mutex at default priority. The service is
 * flagged as running for the duration, and the tracker is told of completion or released with any
 * cancellation.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException

internal class ExclusiveTaskJob(
    val service: TaskService,
    val lock: TaskLock,
    val job: TaskJob,
    val delay: Long,
) {
    suspend fun run(scope: CoroutineScopeRef) {
        val tracker = service.tracker
        var cancellation: CancellationException? = null
        val dispatcher = Flows.fromContext(scope.f())
        try {
            service.isRunning = true
            service.mutex.runExclusive(
                MutatePriority.Default,
                TimeSelectionUpdateTask(lock, service, job, delay, dispatcher, null)
            )
            tracker.markDone()
        } catch (e: CancellationException) {
            // Kept so the finally block can pass the cancellation to the tracker before it is
            // rethrown.
            cancellation = e
            throw e
        } finally {
            // Both flags are cleared on every exit, whether the task completes or fails.
            service.isRunning = false
            tracker.release(cancellation)
            service.isPending = false
        }
    }
}

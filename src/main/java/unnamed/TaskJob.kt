package unnamed

import kotlinx.coroutines.Job

/** The work ExclusiveTaskJob runs under the service's mutex, with the job it was launched in as parent. */
interface TaskJob {
    suspend fun run(lock: TaskLock, service: TaskService, delay: Long, parent: Job)
}

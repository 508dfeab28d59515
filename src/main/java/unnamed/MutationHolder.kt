package unnamed

import kotlinx.coroutines.Job

/** A running mutation of a MutationMutex: the job that runs it. */
class MutationHolder {
    lateinit var job: Job
}

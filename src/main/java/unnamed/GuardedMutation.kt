package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job

/** A running mutation of a MutationGuard: its priority and the job that runs it. */
class GuardedMutation(@JvmField val priority: MutatePriority, @JvmField val job: Job)

package unnamed

import androidx.compose.foundation.MutatePriority

/** ExclusiveTaskJob's name for compose's MutatePriority (Default). */
typealias CoroutineStart2 = MutatePriority

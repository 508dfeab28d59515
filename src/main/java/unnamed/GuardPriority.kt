package unnamed

import androidx.compose.foundation.MutatePriority

/** CoroutineTask's names for compose's MutatePriority (cases 3 and 4). */
typealias GuardPriority = MutatePriority

typealias MutationPriority = MutatePriority

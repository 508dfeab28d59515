package unnamed

import androidx.compose.foundation.MutatePriority

/** AsyncUtils' name for compose's MutatePriority. */
typealias Priority = MutatePriority

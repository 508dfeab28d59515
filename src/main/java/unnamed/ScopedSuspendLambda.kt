package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Suspend blocks run in a scope, told apart by kind. Kind 2 keeps a composition's
 * attachment alive: it suspends until its context is cancelled (composeWhileAttached).
 */
class ScopedSuspendLambda(private val kind: Int, private val target: Any?, private val arity: Int) {
    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        else -> awaitCancellation()
    }
}

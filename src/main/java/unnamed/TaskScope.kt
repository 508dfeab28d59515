package unnamed

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope remembered in a composition (rememberCoroutineScope's). It passes the
 * remember callbacks on, so the scope is cancelled when it leaves the composition.
 */
class TaskScope(@JvmField val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    override fun onRemembered() {
        (scope as? RememberObserver)?.onRemembered()
    }

    override fun onForgotten() {
        (scope as? RememberObserver)?.onForgotten()
    }

    override fun onAbandoned() {
        (scope as? RememberObserver)?.onAbandoned()
    }
}

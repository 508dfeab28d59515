/*
 * Launches a coroutine in a scope, turning the code's StartMode into the start option kotlinx's
 * launch takes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** TerminalUtils.startCoroutineWithDefaults for Kotlin callers (its defaults as named parameters). */
object CoroutineLaunch {
    /**
     * Callers passing only scope and block get an empty context and StartMode.DEFAULT; the
     * returned Job cancels the launch.
     */
    fun startCoroutineWithDefaults(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        coroutineStart: StartMode = StartMode.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, coroutineStart.start, block)
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ScopedRunner.execute's body: runs test with the scope and the runner's state. */
class RunnerTask(
    private val runner: ScopedRunner,
    private val test: Function2<Any?, Any?, Any?>,
    private val completion: Continuation<*>?,
    private val tag: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = test.invoke(scope, runner.state)
}

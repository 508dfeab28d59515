package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A LaunchedEffect block (suspend CoroutineScope.() -> Unit) as R8's effect classes are: a Fn2
 * invoked with the effect's scope and continuation.
 */
abstract class EffectLambda : Fn2 {
    protected abstract suspend fun run(scope: CoroutineScope)

    private val block: suspend CoroutineScope.() -> Unit = { run(this) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

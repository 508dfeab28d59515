package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class DualStepRunTask(
    private val variant: Int,
    private val runner: PaneItemHolder
) : Function2<Any?, Any?, Any?> {
    // PaneItemHolder's launch: (holder, completion, variant).
    constructor(runner: PaneItemHolder, completion: Continuation<*>?, variant: Int) : this(variant, runner)

    // Launched as a suspend block (scope, continuation): runs run() in that continuation.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run() }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    suspend fun run() {
        when (variant) {
            // Variant 0 emits the item; every other value retracts it.
            0 -> runner.emitItemIfAbsent()
            else -> runner.retractItem()
        }
    }
}

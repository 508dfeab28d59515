package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda written as its own state machine: invokeSuspend runs from the current label
 * (fed the raw result, a failure as ResultChecks.failure makes it) and create makes a fresh copy
 * for a new call. Each copy is the continuation of what it awaits and hands its outcome to
 * completion once it no longer suspends.
 */
abstract class SuspendBody(private val completion: TaskContinuation?) : TaskContinuation {
    abstract fun invokeSuspend(result: Any?): Any?

    abstract fun create(completion: TaskContinuation, value: Any?): TaskContinuation

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val raw = result.fold({ it }, { ResultChecks.failure(it) })
        val outcome = try {
            invokeSuspend(raw)
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion!!.resumeWith(Result.success(outcome))
        }
    }
}

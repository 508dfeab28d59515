package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

/**
 * Lets one mutation run at a time (compose's MutatorMutex, CoroutineTask case 3): current is the
 * running one, mutex is held while it runs.
 */
class MutationGuard {
    @JvmField val current = AtomicReference<GuardedMutation?>(null)
    @JvmField val mutex = Mutex()

    companion object {
        /**
         * Makes mutation the current one: a running one of the same or a lower priority is cancelled,
         * one of a higher priority makes this fail.
         */
        @JvmStatic
        fun claim(guard: MutationGuard, mutation: GuardedMutation) {
            while (true) {
                val old = guard.current.get()
                if (old != null && mutation.priority < old.priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
                if (guard.current.compareAndSet(old, mutation)) {
                    old?.job?.cancel(InterruptedMutationException("Mutation interrupted", 0))
                    return
                }
            }
        }
    }
}

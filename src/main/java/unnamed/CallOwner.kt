package unnamed

/**
 * A store whose reads GuardedInvokeCoroutine runs: a guarded read that gives a CallResult, a
 * plain fetch, and the counter of the store's current version.
 */
abstract class CallOwner {
    /** Counts the versions of the stored data. */
    fun interface Counter {
        fun count(): Int
    }

    abstract suspend fun readGuarded(flag: Boolean): CallResult

    abstract suspend fun fetch(): Any?

    abstract fun counter(): Counter

    companion object {
        suspend fun invokeGuarded(owner: CallOwner, flag: Boolean): CallResult = owner.readGuarded(flag)
    }
}

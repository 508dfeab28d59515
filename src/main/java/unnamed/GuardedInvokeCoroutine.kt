/*
 * Runs one of two callbacks chosen by callbackType. A value of 0 calls the owner's guarded invoke,
 * turns any thrown error into a TerminatorFailure and pairs the result with flag. Any other value
 * wraps owner.fetch() in a KeyedValue.
 */
package unnamed

class GuardedInvokeCoroutine(
    private val owner: CallOwner,
    private val fallbackCount: Int,
    private val callbackType: Int
) : suspend (Boolean) -> Any {

    override suspend fun invoke(flag: Boolean): Any {
        return if (this.callbackType == 0) {
            val result: CallResult = try {
                CallOwner.invokeGuarded(owner, flag)
            } catch (e: Throwable) {
                // When flag is true, the owner's counter supplies the count instead of
                // fallbackCount, both here and in the other branch.
                var count = fallbackCount
                if (flag) {
                    count = owner.counter().count()
                }
                TerminatorFailure(e, count)
            }
            Pair(result, flag)
        } else {
            val value = owner.fetch()
            var count = fallbackCount
            if (flag) {
                count = owner.counter().count()
            }
            KeyedValue(value?.hashCode() ?: 0, count, value)
        }
    }
}

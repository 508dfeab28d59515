/*
 * Shares process-wide instances as static fields. dispatchOffset suspends while a ScrollBlock runs
 * exclusively on the target, then resolves what the block recorded. modifierOf only forwards its
 * arguments to ModifierBase.
 */
package unnamed

object AsyncUtils {
    @JvmField
    val emptyAccumulator = EmptyAccumulator()

    @JvmField
    val lazyCounter = SharedAction(1)

    @JvmField
    val lockFreeQueue = LockFreeQueue()

    @JvmStatic
    suspend fun dispatchOffset(target: ScrollTarget, offset: Long): PackedOffset {
        // The ScrollBlock receives this holder, and its value is read only after runExclusive
        // returns.
        val consumed = LongHolder()
        target.runExclusive(Priority.Default, ScrollBlock(target, offset, consumed, null, 2))
        return PackedOffset(target.resolve(consumed.value))
    }

    @JvmStatic
    fun modifierOf(
        target: ModifierTarget,
        settings: ModifierSettings,
        firstFlag: Boolean,
        secondFlag: Boolean,
        listener: ModifierListener
    ): ModifierBase {
        return ModifierBase(target, settings, firstFlag, secondFlag, listener)
    }
}

package unnamed

class DualStepRunTask(
    private val variant: Int,
    private val runner: PaneItemHolder
) {
    suspend fun run() {
        when (variant) {
            // Variant 0 emits the item; every other value retracts it.
            0 -> runner.emitItemIfAbsent()
            else -> runner.retractItem()
        }
    }
}

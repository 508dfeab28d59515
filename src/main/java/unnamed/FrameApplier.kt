package unnamed

/**
 * One frame of PendingStateFlusher's loop: run with the frame time, it has the coordinator apply
 * the frame with the loop's reused collections.
 */
class FrameApplier(
    @JvmField val coordinator: UpdateCoordinator,
    @JvmField val observedSlots: SlotSet,
    @JvmField val disposedSlots: SlotSet,
    @JvmField val pending: MutableList<Any>,
    @JvmField val ready: MutableList<Any>,
    @JvmField val trackedSlots: SlotSet,
    @JvmField val tracked: MutableList<Any>,
    @JvmField val completedSlots: SlotSet,
    @JvmField val observedView: Set<Any?>,
) : ContinuationInvoker {
    override fun invoke(value: Any?): Any? {
        coordinator.applyFrame(value as Long, this)
        return Unit
    }
}

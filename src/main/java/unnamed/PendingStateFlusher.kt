/*
 * Runs a coroutine loop that sleeps until the coordinator reports work, gives a frame-time
 * FrameApplier a set of reusable working collections, then snapshots and clears the coordinator's
 * moved-entry bookkeeping and resets its frame signals. The pre-suspension work check and the
 * moved-entry snapshot both run under coordinator.stateLock. The companion provides a teardown
 * that closes and unregisters items held in one list and two slot sets, completes the items of a
 * third set and empties a fourth. It also provides a helper that moves pending entries out of the
 * coordinator in one locked step.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class PendingStateFlusher(
    private val coordinator: UpdateCoordinator
) : suspend (CoroutineScope, FrameWaiter) -> Unit {

    companion object {

        @JvmStatic
        fun clearTrackedState(
            coordinator: UpdateCoordinator,
            pending: MutableList<*>,
            ready: MutableList<*>,
            tracked: MutableList<Super>,
            slots: SlotSet,
            completedSlots: SlotSet,
            scratchSlots: SlotSet,
            disposedSlots: SlotSet
        ) {
            // The whole teardown holds stateLock, so other users of the lock never see the
            // collections half cleared.
            synchronized(coordinator.stateLock) {
                pending.clear()
                ready.clear()
                val size = tracked.size
                for (index in 0 until size) {
                    val item = tracked[index]
                    // Each item is closed before it is unregistered. The list is emptied only
                    // after the loop, so the loop's indexes stay valid.
                    item.close()
                    coordinator.unregister(item)
                }
                tracked.clear()

                // Each metadata word holds eight slot bytes; a byte below 0x80 marks an occupied slot.
                val slotElements = slots.elements
                val slotMetadata = slots.metadata
                // The scan covers word 0 through metadata.size - 2. With fewer than two words
                // there is nothing to visit, and the set is only cleared.
                val slotLastIndex = slotMetadata.size - 2
                if (slotLastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = slotMetadata[index]
                        // A word that matches the mask after this combination is passed over
                        // without walking its bytes one by one.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every word before the last and 7 for the last. With
                            // lastIndex 1, word 0 gives (0-1).inv() = 0, so 8; word 1 gives
                            // 0.inv() = -1, whose ushr 31 is 1, so 7.
                            val count = 8 - ((index - slotLastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // Byte offset within word index maps to element (index shl 3)
                                    // + offset; for example, word 2, byte 5 is element 21. The shr
                                    // 8 below moves the next byte into the low position.
                                    val item = slotElements[(index shl 3) + offset] as Super
                                    item.close()
                                    coordinator.unregister(item)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                // A count below 8 occurs only on the last word, so the walk stops
                                // after it.
                                break
                            }
                        }
                        if (index == slotLastIndex) {
                            break
                        }
                        index++
                    }
                }
                slots.clear()

                val completedElements = completedSlots.elements
                val completedMetadata = completedSlots.metadata
                val completedLastIndex = completedMetadata.size - 2
                if (completedLastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = completedMetadata[index]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((index - completedLastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                // Completed items are only completed here; they are neither closed
                                // nor unregistered.
                                if ((slot and 0xffL) < 128L) {
                                    (completedElements[(index shl 3) + offset] as Super).complete()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == completedLastIndex) {
                            break
                        }
                        index++
                    }
                }
                completedSlots.clear()
                // scratchSlots is emptied without visiting its items.
                scratchSlots.clear()

                val disposedElements = disposedSlots.elements
                val disposedMetadata = disposedSlots.metadata
                val disposedLastIndex = disposedMetadata.size - 2
                if (disposedLastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = disposedMetadata[index]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((index - disposedLastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val item = disposedElements[(index shl 3) + offset] as Super
                                    item.close()
                                    coordinator.unregister(item)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == disposedLastIndex) {
                            break
                        }
                        index++
                    }
                }
                disposedSlots.clear()
            }
        }

        @JvmStatic
        fun takePendingEntries(
            entries: MutableList<PendingEntry>,
            coordinator: UpdateCoordinator
        ) {
            // The destination is emptied before the lock is taken, so its old contents are dropped
            // even when the coordinator has no entries.
            entries.clear()
            synchronized(coordinator.stateLock) {
                val pendingEntries = coordinator.pendingEntries
                val size = pendingEntries.size
                for (index in 0 until size) {
                    entries.add(pendingEntries[index] as PendingEntry)
                }
                // Copying and clearing happen under one hold of stateLock. A writer that takes the
                // same lock therefore cannot add an entry in between that would be cleared without
                // being copied.
                coordinator.pendingEntries.clear()
            }
        }
    }

    // Waits for work, runs it on the next frame, then resets the moved-entry bookkeeping.
    override suspend fun invoke(scope: CoroutineScope, frameWaiter: FrameWaiter) {
        // These collections are created once per coroutine and passed to every FrameApplier, so
        // they are reused across frames rather than reallocated.
        val pending = ArrayList<Any>()
        val ready = ArrayList<Any>()
        val tracked = ArrayList<Any>()
        val trackedSlots = SlotSet()
        val completedSlots = SlotSet()
        val observedSlots = SlotSet()
        val observedView = CollectionViews.asSet(observedSlots)
        val disposedSlots = SlotSet()
        while (true) {
            synchronized(coordinator.stateLock) {}
            if (!coordinator.hasWork()) {
                // The check is repeated under the lock, so work posted after the first check is
                // not missed. The continuation is either resumed at once or parked in
                // workContinuation.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val resumeNow = synchronized(coordinator.stateLock) {
                        if (coordinator.hasWork()) {
                            continuation
                        } else {
                            coordinator.workContinuation = continuation
                            null
                        }
                    }
                    // Resuming happens after the lock is released, never while holding it.
                    resumeNow?.resume(Unit)
                }
            }
            // Without frame work, the loop goes back to waiting instead of requesting a frame.
            if (!coordinator.hasFrameWork()) {
                continue
            }
            // The bookkeeping below runs only after withFrame returns.
            frameWaiter.withFrame(
                FrameApplier(
                    coordinator,
                    observedSlots,
                    disposedSlots,
                    pending,
                    ready,
                    trackedSlots,
                    tracked,
                    completedSlots,
                    observedView
                )
            )

            // movedEntries is copied before it is cleared. Each copied entry is paired with the
            // state removed for it from entryStates, and then entryStates, both index maps and
            // movedKeys are emptied. With no moved entries nothing is cleared, and the shared
            // empty list is used.
            val flushed = synchronized(coordinator.stateLock) {
                if (coordinator.movedEntries.isNotEmpty()) {
                    val moved = EntryLists.copyOf(coordinator.movedEntries)
                    coordinator.movedEntries.clear()
                    val movedIndex = coordinator.movedIndex
                    (movedIndex.forward as IndexMap).clear()
                    (movedIndex.backward as IndexMap).clear()
                    coordinator.movedKeys.clear()
                    val result = EntryList(moved.size)
                    val movedItems = moved.items
                    val movedCount = moved.size
                    for (index in 0 until movedCount) {
                        val entry = movedItems[index] as PendingEntry
                        val state = coordinator.entryStates.remove(entry)
                        result.add(Pair(entry, state))
                    }
                    coordinator.entryStates.clear()
                    result
                } else {
                    EmptyLists.EMPTY
                }
            }
            val items = flushed.items
            val count = flushed.size
            for (index in 0 until count) {
                val pair = items[index] as Pair<*, *>
                val entry = pair.first as PendingEntry
                val state = pair.second as EntryState
            }
            // The pending counter is zeroed and observers are notified on every pass that reaches
            // a frame, whether or not any entries moved.
            val signals = coordinator.frameSignals
            (signals.pendingCount as FrameCounter).set(0)
            (signals.observers as Broadcaster).dispatch(SignalAction(21))
        }
    }
}

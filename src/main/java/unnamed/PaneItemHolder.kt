/*
 * Holds at most one pending PaneItem and mirrors it into an ItemSink. An emit is skipped while an
 * item is pending, and a retraction sends RetractItem and clears it. Pointer events launch
 * DualStepRunTask coroutines, and stop or dispose retract without suspending.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

internal class PaneItemHolder : AbstractObservable(), PaneLifecycleObserver {
    lateinit var sink: ItemSink
    var pendingItem: PaneItem? = null

    suspend fun emitItemIfAbsent(holder: PaneItemHolder) {
        if (holder.pendingItem == null) {
            val item = PaneItem()
            holder.sink.emit(item)
            // pendingItem is set only after emit returns, so if the emit is cancelled it stays
            // null and a later call retries.
            holder.pendingItem = item
        }
    }

    // DualStepRunTask's calls: on this holder.
    suspend fun emitItemIfAbsent() = emitItemIfAbsent(this)

    suspend fun retractItem() = retractItem(this)

    suspend fun retractItem(holder: PaneItemHolder) {
        val item = holder.pendingItem
        if (item != null) {
            val retraction = RetractItem(item)
            holder.sink.emit(retraction)
            holder.pendingItem = null
        }
    }

    override fun clearOnStop() {
        removeItem()
    }

    override fun onLifecycleEvent(event: PointList, pass: PointerEventPass, bounds: Long) {
        // Only the Main pass is handled, and event types other than 4 and 5 are ignored.
        if (pass != PointerEventPass.Main) return
        when (event.type) {
            4 -> {
                TerminalUtils.startCoroutineWithDefaults(
                    scope(), null, null,
                    DualStepRunTask(this, null, 0),
                    3
                )
            }
            5 -> {
                TerminalUtils.startCoroutineWithDefaults(
                    scope(), null, null,
                    DualStepRunTask(this, null, 1),
                    3
                )
            }
        }
    }

    fun removeItem() {
        val item = pendingItem
        if (item != null) {
            val retraction = RetractItem(item)
            // tryEmit doesn't suspend, which suits the non-suspending stop and dispose callbacks.
            // Its result goes unchecked, and pendingItem is cleared either way.
            sink.tryEmit(retraction)
            pendingItem = null
        }
    }

    override fun clearOnDispose() {
        removeItem()
    }
}

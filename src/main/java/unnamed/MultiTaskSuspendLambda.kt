/*
 * Suspend bodies for several coroutines: dispatch then run an action, hand a grid's pending row
 * shift to an interpolator, tick segment animations forever under the grid's lock, forward a
 * value, repeat a key, and compose until cancelled. The ticker reports changes only by bumping a
 * shared counter.
 */
package unnamed

import android.view.View
import com.weldenex.app.R

private const val BLINK_FRAME_MS = 33L

suspend fun runAfterDispatch(dispatcher: Dispatcher, block: PendingAction) {
    dispatcher.dispatch()
    block.execute()
}

suspend fun applyPendingRowShift(grid: GridBuffer, interpolator: Interpolator, offset: Int) {
    // Both pending flags are read and cleared first, so each shift or column change is consumed
    // once, even when the interpolator is inactive or busy and nothing gets applied.
    val shift = grid.rowShift
    grid.rowShift = 0
    val changed = grid.columnsChanged
    grid.columnsChanged = false

    // A column change wins over a row shift: the interpolator is reset instead of shifted.
    if (changed && interpolator.isActive() && !interpolator.isBusy()) {
        interpolator.reset()
    } else if (shift != 0 && interpolator.isActive() && !interpolator.isBusy()) {
        interpolator.shiftBy(-shift)
        interpolator.update(grid, offset)
    }
}

suspend fun pollSegmentTimers(grid: GridBuffer, counter: MutableValue<Int>) {
    while (true) {
        Delays.delay(BLINK_FRAME_MS)
        var anyFrameChanged = false

        grid.lock.lock()
        try {
            for ((row, segState) in grid.segmentStates as Map<*, AnimationState>) {
                if (!segState.running) continue
                val cells = grid.segmentsByRow[row] as List<AnimationFrame>? ?: continue
                if (cells.isEmpty()) continue

                // Frame 0 or 1 uses the duration of index 1, falling back to index 2; no matching
                // cell gives 0, which skips the row.
                val duration = if (segState.frame <= 1) {
                    cells.firstOrNull { it.index == 1 }?.durationMs
                        ?: cells.firstOrNull { it.index == 2 }?.durationMs ?: 0
                } else {
                    cells.firstOrNull { it.index == segState.frame }?.durationMs ?: 0
                }

                if (duration <= 0) continue

                segState.elapsedMs += BLINK_FRAME_MS
                if (segState.elapsedMs >= duration) {
                    segState.elapsedMs = 0
                    // Example: indices 1..3, frame 3, loopsLeft 1. The next frame is 4, which is
                    // past 3, so loopsLeft drops to 0, the row stops and the frame stays at 3.
                    val maxFps = cells.maxOf { it.index }
                    var nextFrame = segState.frame + 1
                    if (nextFrame > maxFps) {
                        // a loop count of zero repeats forever; when the last loop ends the last frame stays
                        nextFrame = 1
                        if (segState.loopsLeft != 0) {
                            segState.loopsLeft--
                            if (segState.loopsLeft <= 0) {
                                segState.running = false
                                nextFrame = maxFps
                            }
                        }
                    }
                    segState.frame = nextFrame
                    anyFrameChanged = true
                }
            }
        } finally {
            grid.lock.unlock()
        }

        // The counter goes up once per tick, however many rows advanced.
        if (anyFrameChanged) {
            // read of the shared registry, result unused
            WeakViewRegistry.instances
            counter.value = counter.value + 1
        }
    }
}

suspend fun emitToCollector(value: Any?, collector: ValueCollector) {
    collector.emit(value)
}

suspend fun repeatKey(invoker: ContinuationInvoker, key: VirtualKey) {
    // Waits 400 ms, then sends the key every 60 ms until the coroutine is cancelled.
    Delays.delay(400)
    while (true) {
        invoker.sendKey(key)
        Delays.delay(60)
    }
}

suspend fun composeWhileAttached(registry: CompositionParent, view: View) {
    try {
        ContextRunner.runWith(registry.effectContext, ScopedSuspendLambda(2, null, 1))
    } finally {
        // The tag is cleared only if the view still points at this parent, so a parent installed
        // meanwhile is kept.
        val current = CompositionTags.parentOf(view)
        if (current === registry) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}

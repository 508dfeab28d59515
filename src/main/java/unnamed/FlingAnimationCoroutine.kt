/*
 * Tracks one pointer gesture and turns vertical movement into scroll work, or hands it to other
 * handlers. After the first down, either a detector path (CellDragScroller.track followed by
 * FlingAnimator.fling) or a slop path runs, chosen by flingScheduler, minVelocity and maxVelocity.
 * On the slop path, movement past the touch slop before the long-press deadline launches
 * ThrottledFlushBlock on coroutineScope and feeds it a shared DeltaRef until release. On either
 * slop or drag events, with reverseDirection set, a second pressed pointer passes control to
 * PaddingAndScroll.m. The drag ends in FINISH, which cancels the launched job and flushes any
 * leftover delta.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Gesture coroutine. The fields below hold locals across each suspension, and resumeLabel selects
 * the branch of invokeSuspend that reloads them. Labels 3, 5 and 6 are resumes after a handoff or detector
 * call that has finished.
 */
class FlingAnimationCoroutine(
    @JvmField val isFlingingState: OneArgCallback,
    @JvmField val flingScheduler: NoArgCallback,
    @JvmField val pointerState: FlingAnimator,
    @JvmField val dragState: DragAnchor,
    @JvmField val minVelocity: Float,
    @JvmField val maxVelocity: Float,
    @JvmField val reverseDirection: Boolean,
    @JvmField val offsetState: MutableStateRef,
    @JvmField val coroutineScope: CoroutineScopeRef,
    @JvmField val decayScheduler: OneArgCallback,
    @JvmField val scrollLogic: PaneViewState,
    @JvmField val flingDecay: OneArgCallback,
    @JvmField val flingListener: TerminalScreen?,
    @JvmField val scrollDispatcher: OneArgCallback,
    @JvmField val isFlingingStateHolder: MutableStateRef,
    @JvmField val offsetHolder: MutableStateRef,
    @JvmField val velocityHolder: MutableStateRef,
    @JvmField val flingFlags: Int,
    @JvmField val flingContext: Fn3,
    completion: Continuation<Any?>?
) : CompletionSuspendLambda(completion), TwoArgCallback {

    /**
     * Each field is written just before resumeLabel changes and read back in that label's branch.
     * lastVelocity holds the touch slop and lastTimeNanos the deadline. savedState holds the FloatRef
     * count at label 6 and the DeltaRef delta at labels 4 and 5.
     */
    @JvmField var pendingPointer: PointerInputChange? = null
    @JvmField var velocityTracker: Ref.FloatRef? = null
    @JvmField var savedState: Serializable? = null
    @JvmField var flingState: DeltaRef? = null
    @JvmField var flingJob: Job? = null
    @JvmField var wasFlinging: Boolean = false
    @JvmField var lastVelocity: Float = 0f
    @JvmField var lastTimeNanos: Long = 0L
    /**
     * Holds the milliseconds left before the deadline, as computed in SLOP_WAIT, despite being
     * saved only at labels 2 and 3.
     */
    @JvmField var remainingNanos: Long = 0L
    @JvmField var resumeLabel: Int = 0
    /**
     * Null after a handoff to the detector or PaddingAndScroll, since the branches resumed at
     * labels 3, 5 and 6 never read the scope.
     */
    @JvmField var scopeValue: Any? = null

    // The point in the gesture where work continues after a resume or between steps.
    private enum class Step { AFTER_DOWN, SLOP_WAIT, SLOP_EVENT, DETECTOR_DONE, DRAG_AWAIT, DRAG_EVENT, FINISH }

    /**
     * Builds a fresh copy and runs it from label 0, so this instance's saved locals are never
     * reused for a new gesture.
     */
    override fun g(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any?>?, p1) as FlingAnimationCoroutine).invokeSuspend(Unit)
    }

    /**
     * The copy starts at resumeLabel 0. value becomes scopeValue, which invokeSuspend casts to AwaitPointerEventScope.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val copy = FlingAnimationCoroutine(
            isFlingingState, flingScheduler, pointerState, dragState,
            minVelocity, maxVelocity, reverseDirection, offsetState,
            coroutineScope, decayScheduler, scrollLogic, flingDecay,
            flingListener, scrollDispatcher, isFlingingStateHolder,
            offsetHolder, velocityHolder, flingFlags, flingContext,
            completion
        )
        // invokeSuspend reloads the scope from this field on every entry, so it must be set before
        // the first run.
        copy.scopeValue = value
        return copy
    }

    override fun invokeSuspend(o: Any?): Any? {
        // Read on each entry but used only in FINISH, where an empty list sends the delta to
        // scrollDispatcher and a non-empty one to flingDecay and flush.
        val pages = scrollLogic.lines
        // Nullable because handoffs clear scopeValue; only the branches that run before a handoff
        // use it through scope!!.
        val scope = scopeValue as AwaitPointerEventScope?
        val suspended = COROUTINE_SUSPENDED
        var down: PointerInputChange? = null
        var detectorEnabled = false
        var touchSlop = 0f
        var deadline = 0L
        var remaining = 0L
        var event: Any? = null
        var primaryCount: Ref.FloatRef? = null
        var secondaryCount: Ref.FloatRef? = null
        var totalDelta: DeltaRef? = null
        var lastY: DeltaRef? = null
        var job: Job? = null
        var failure: Throwable? = null
        var step: Step

        // Each label restores the locals its branch needs, then picks the step where work
        // continues; labels 1, 2 and 4 also treat o as the awaited event.
        when (resumeLabel) {
            0 -> {
                ResultHelpers.r(o)
                scopeValue = scope
                resumeLabel = 1
                // The result is cast to PointerInputChange as the first down in AFTER_DOWN.
                event = FirstDownWait.await(scope, this, 2)
                if (event === suspended) {
                    return suspended
                }
                step = Step.AFTER_DOWN
            }
            1 -> {
                ResultHelpers.r(o)
                event = o
                step = Step.AFTER_DOWN
            }
            2 -> {
                remaining = remainingNanos
                deadline = lastTimeNanos
                touchSlop = lastVelocity
                detectorEnabled = wasFlinging
                down = pendingPointer
                ResultHelpers.r(o)
                event = o
                step = Step.SLOP_EVENT
            }
            3 -> {
                ResultHelpers.r(o)
                return Unit
            }
            4 -> {
                deadline = lastTimeNanos
                touchSlop = lastVelocity
                detectorEnabled = wasFlinging
                job = flingJob
                lastY = flingState
                totalDelta = savedState as DeltaRef?
                down = pendingPointer
                // If the resumed result makes ResultHelpers.r throw, the error is kept in failure
                // so FINISH still cancels the job and flushes before rethrowing it.
                step = try {
                    ResultHelpers.r(o)
                    event = o
                    Step.DRAG_EVENT
                } catch (e: Throwable) {
                    failure = e
                    Step.FINISH
                }
            }
            5 -> {
                job = flingJob
                totalDelta = savedState as DeltaRef?
                try {
                    ResultHelpers.r(o)
                } catch (e: Throwable) {
                    failure = e
                }
                // The handoff at label 5 always ends the drag, whether it finished normally or
                // with an error.
                step = Step.FINISH
            }
            6 -> {
                secondaryCount = savedState as Ref.FloatRef?
                primaryCount = velocityTracker
                ResultHelpers.r(o)
                // The two counts restored here were written by the detector's callbacks while it
                // ran.
                step = Step.DETECTOR_DONE
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        while (true) {
            when (step) {
                Step.AFTER_DOWN -> {
                    val firstDown = event as PointerInputChange
                    // The flag is set on both the state holder and the callback before any branch
                    // is chosen, so both paths see it.
                    isFlingingStateHolder.setValue(true)
                    isFlingingState.l(true)
                    detectorEnabled = flingScheduler.a() as Boolean
                    // Start a fresh velocity measurement for this gesture.
                    pointerState.tracker.velocity.resetTracking()
                    // A job left by an earlier gesture is passed cancel(null) and dropped before the
                    // new down position is recorded.
                    val previousJob = pointerState.flingJob
                    if (previousJob != null) {
                        previousJob.cancel(null)
                    }
                    pointerState.flingJob = null
                    // Recording the down after the reset gives the tracker this gesture's first
                    // sample.
                    pointerState.startDrag(firstDown.uptimeMillis, firstDown.position.packedValue)
                    dragState.a = 0L
                    dragState.b = null
                    down = firstDown
                    // The slop path runs when the detector is off or either velocity bound is zero
                    // or below; for example, minVelocity 0 with maxVelocity 20 still takes the
                    // slop path.
                    if (!detectorEnabled || minVelocity <= 0f || maxVelocity <= 0f) {
                        touchSlop = scope!!.viewConfiguration.touchSlop
                        val nanoTime = System.nanoTime()
                        // longPressTimeoutMillis is converted to nanoseconds. For example, a timeout
                        // of 500 puts the deadline 500,000,000 ns after now.
                        deadline = scope.viewConfiguration.longPressTimeoutMillis * 1000000L + nanoTime
                        step = Step.SLOP_WAIT
                    } else {
                        // The down is consumed so other handlers leave it to the detector.
                        firstDown.consume()
                        primaryCount = Ref.FloatRef()
                        secondaryCount = Ref.FloatRef()
                        val velocityCheck = CellSizeReader(0)
                        velocityCheck.width = minVelocity
                        velocityCheck.height = maxVelocity
                        val listenerCallback = ScrollbackRowsReader(3)
                        listenerCallback.screen = flingListener
                        val pointerCallback = DragVelocityFeeder(2)
                        pointerCallback.animator = pointerState
                        val dragCallback = DragLineStepCallback(1)
                        dragCallback.tracker = dragState
                        dragCallback.onStep = flingContext
                        val countCallback = DragCellStepCallback(1)
                        countCallback.lastColumns = primaryCount
                        countCallback.lastLines = secondaryCount
                        countCallback.onStep = flingContext
                        scopeValue = null
                        pendingPointer = null
                        // The two FloatRefs are saved in fields so label 6 can pass their final
                        // values to the fling.
                        velocityTracker = primaryCount
                        savedState = secondaryCount
                        flingState = null
                        wasFlinging = detectorEnabled
                        resumeLabel = 6
                        if (CellDragScroller.instance.track(scope, firstDown, velocityCheck, listenerCallback, pointerCallback, dragCallback, countCallback, this) === suspended) {
                            return suspended
                        }
                        step = Step.DETECTOR_DONE
                    }
                }
                // The collected counts go to the fling with maxVelocity as row height, and the
                // gesture ends here without FINISH, since no job was launched.
                Step.DETECTOR_DONE -> {
                    val settle = FlingRowHeight()
                    settle.rowHeight = maxVelocity
                    val first = primaryCount!!.element
                    val second = secondaryCount!!.element
                    val finish = FlingStepForwarder(6)
                    finish.onStep = flingContext
                    FlingAnimator.fling(pointerState, settle, first, second, finish)
                    return Unit
                }
                Step.SLOP_WAIT -> {
                    // Remaining time in milliseconds: with the deadline 500,000,000 ns after the
                    // down and 120,000,000 ns elapsed, this gives 380; at 0 or below the gesture
                    // ends without a drag.
                    remaining = (deadline - System.nanoTime()) / 1000000L
                    if (remaining <= 0L) {
                        return Unit
                    }
                    val awaitEvent = TimedPointerWait(2, null)
                    scopeValue = scope
                    pendingPointer = down
                    wasFlinging = detectorEnabled
                    lastVelocity = touchSlop
                    lastTimeNanos = deadline
                    remainingNanos = remaining
                    resumeLabel = 2
                    // Each wait uses the time left on the same deadline, so repeated small moves
                    // cannot extend the long-press window.
                    event = scope!!.awaitPointerEventWithin(remaining, awaitEvent, this)
                    if (event === suspended) {
                        return suspended
                    }
                    step = Step.SLOP_EVENT
                }
                Step.SLOP_EVENT -> {
                    // A null event ends the gesture with no job and no delta, so FINISH is
                    // skipped.
                    val pointerEvent = event as PointerEvent? ?: return Unit
                    val changes = pointerEvent.changes
                    // With this flag set, two or more pressed pointers hand the gesture to PaddingAndScroll.m
                    // after every change is consumed. Resuming at label 3 just returns.
                    if (reverseDirection) {
                        val pressedCount = changes.count { it.pressed }
                        if (pressedCount >= 2) {
                            for (change in changes) {
                                change.consume()
                            }
                            val offsetCallback = StateCallback(20)
                            offsetCallback.captured = offsetHolder
                            val velocityCallback = StateCallback(21)
                            velocityCallback.captured = velocityHolder
                            val velocityReader = StateValueReader(19)
                            velocityReader.state = velocityHolder
                            scopeValue = null
                            pendingPointer = null
                            velocityTracker = null
                            wasFlinging = detectorEnabled
                            lastVelocity = touchSlop
                            lastTimeNanos = deadline
                            remainingNanos = remaining
                            resumeLabel = 3
                            if (PaddingAndScroll.m(scope, pointerEvent, offsetState, coroutineScope, offsetCallback, decayScheduler, velocityCallback, velocityReader, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        }
                    }
                    val firstDown = down!!
                    // Follows the change whose id matches the first down, falling back to the first change.
                    // With no change at all, the gesture ends.
                    val change = changes.firstOrNull { it.id == firstDown.id }
                        ?: changes.firstOrNull() ?: return Unit
                    val position = change.position.packedValue
                    // If the pointer is released, or the change is consumed, no drag starts.
                    if (change.isConsumed || !change.pressed) {
                        return Unit
                    }
                    // Compose packs an Offset with y in the low 32 bits, so this reads the
                    // pointer's vertical position.
                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                    // Only vertical distance counts against the slop; horizontal movement never
                    // starts a drag.
                    if (Math.abs(y - Float.fromBits((firstDown.position.packedValue and 0xffffffffL).toInt())) > touchSlop) {
                        val delta = DeltaRef()
                        val previousY = DeltaRef()
                        previousY.value = Float.fromBits((firstDown.position.packedValue and 0xffffffffL).toInt())
                        change.consume()
                        // For a down at y 100, a slop of 8 and a move to y 110, the distance 10
                        // exceeds the slop and delta becomes 10 while previousY becomes 110.
                        delta.value = y - previousY.value + delta.value
                        previousY.value = y
                        // The same delta object goes to ThrottledFlushBlock and into totalDelta, so later
                        // accumulation writes into the object the launched work holds.
                        val drag = ThrottledFlushBlock(delta, maxVelocity, scrollLogic, flingDecay, flingListener, scrollDispatcher, flingFlags, null)
                        // The job is created before DRAG_AWAIT, so FINISH can always cancel it.
                        job = TerminalUtilsCalls.Q(coroutineScope, null, null, drag, 3)
                        totalDelta = delta
                        lastY = previousY
                        step = Step.DRAG_AWAIT
                    } else {
                        // Below the slop the loop waits again with the same down and deadline.
                        step = Step.SLOP_WAIT
                    }
                }
                Step.DRAG_AWAIT -> {
                    // Any error thrown while awaiting is kept so FINISH can cancel the job before
                    // it propagates.
                    try {
                        scopeValue = scope
                        pendingPointer = down
                        velocityTracker = null
                        savedState = totalDelta
                        flingState = lastY
                        flingJob = job
                        wasFlinging = detectorEnabled
                        lastVelocity = touchSlop
                        lastTimeNanos = deadline
                        resumeLabel = 4
                        event = scope!!.awaitPointerEventResult(PointerEventPass.Main, this)
                        if (event === suspended) {
                            return suspended
                        }
                        step = Step.DRAG_EVENT
                    } catch (e: Throwable) {
                        failure = e
                        step = Step.FINISH
                    }
                }
                Step.DRAG_EVENT -> {
                    try {
                        val pointerEvent = event as PointerEvent
                        // Same multi-touch handoff as the slop phase, but it resumes at label 5
                        // and goes through FINISH so the launched job is cancelled and the delta
                        // flushed.
                        if (reverseDirection && pointerEvent.changes.count { it.pressed } >= 2) {
                            for (change in pointerEvent.changes) {
                                change.consume()
                            }
                            val offsetCallback = StateCallback(22)
                            offsetCallback.captured = offsetHolder
                            val velocityCallback = StateCallback(23)
                            velocityCallback.captured = velocityHolder
                            val velocityReader = StateValueReader(20)
                            velocityReader.state = velocityHolder
                            scopeValue = null
                            pendingPointer = null
                            velocityTracker = null
                            savedState = totalDelta
                            flingState = null
                            flingJob = job
                            wasFlinging = detectorEnabled
                            lastVelocity = touchSlop
                            lastTimeNanos = deadline
                            resumeLabel = 5
                            if (PaddingAndScroll.m(scope, pointerEvent, offsetState, coroutineScope, offsetCallback, decayScheduler, velocityCallback, velocityReader, this) === suspended) {
                                return suspended
                            }
                            step = Step.FINISH
                        } else {
                            val firstDown = down!!
                            val change = pointerEvent.changes.firstOrNull { it.id == firstDown.id }
                                ?: pointerEvent.changes.firstOrNull()
                            if (change == null) {
                                step = Step.FINISH
                            } else {
                                val position = change.position.packedValue
                                // The change is consumed before the pressed check, so the release
                                // event is consumed as well.
                                change.consume()
                                if (!change.pressed) {
                                    step = Step.FINISH
                                } else {
                                    val delta = totalDelta!!
                                    val previousY = lastY!!
                                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                                    // Movement adds to whatever is still in delta: with delta 10
                                    // and previousY 110, a move to 104 leaves delta at 4.
                                    delta.value = y - previousY.value + delta.value
                                    previousY.value = y
                                    step = Step.DRAG_AWAIT
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                        step = Step.FINISH
                    }
                }
                Step.FINISH -> {
                    // Runs once the drag ends, normally or with an error.
                    job!!.cancel(null)
                    val delta = totalDelta!!
                    // The leftover is scaled by maxVelocity: a delta of 45 with maxVelocity 20
                    // passes 2.25 to flingDecay or scrollDispatcher, and a zero delta skips both.
                    if (delta.value != 0f && maxVelocity > 0f) {
                        if (!pages.isEmpty()) {
                            val steps = (flingDecay.l(delta.value / maxVelocity) as Number).toInt()
                            if (steps != 0) {
                                scrollLogic.flush(steps)
                                if (flingListener != null) {
                                    scrollLogic.fill(flingListener as GridBuffer, flingFlags)
                                }
                            }
                        } else {
                            scrollDispatcher.l(delta.value / maxVelocity)
                            scrollLogic.clear()
                        }
                        // Cleared so the same delta is not applied a second time.
                        delta.value = 0f
                    }
                    val error = failure
                    if (error != null) {
                        // Rethrown only after cleanup, so a failed drag still stops its job and
                        // applies its movement.
                        throw error
                    }
                    return Unit
                }
            }
        }
    }
}

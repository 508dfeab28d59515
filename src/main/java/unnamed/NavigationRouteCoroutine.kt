/*
 * Runs one pointer gesture over a grid whose rows are activatedPoints tall and whose columns are
 * minimapMinSize wide, as a resumable state machine. invokeSuspend awaits the first down and marks
 * a pressed link cell. beginGesture then routes the press: a press near a selection handle goes to
 * dragHandle, and a second tap close in time and place to the last one selects a word and goes to
 * extendWordSelection. Any other press waits in awaitLongPress, which treats a release as a tap
 * (opening a link or clearing the selection) or, once the deadline passes, may start
 * dragSelection. Each phase stores its progress in the mutable fields and sets label before
 * suspending, so invokeSuspend can re-enter that phase with the delivered event. The selection
 * lives in builder and is refreshed against index after each change, while the last tap's time and
 * position live in allFixClocks, minimapSizePx and X.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableFloatState
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale
import java.util.Objects
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Gesture handler for a cell grid: dragging selection handles, double-tap word selection,
 * long-press (or mouse) drag selection and tapping links.
 */
class NavigationRouteCoroutine(
    @JvmField val activatedPoints: Float,
    @JvmField val thisWith: DensityScope,
    @JvmField val builder: SelectionState,
    @JvmField val index: ScreenBuffer,
    @JvmField val currentFixScope: ObservedValue,
    @JvmField val allFixClocks: FixClock,
    @JvmField val lut: NavThresholds,
    @JvmField val minimapSizePx: MutableFloatState,
    @JvmField val minimapMinSize: Float,
    @JvmField val X: MutableFloatState,
    @JvmField val isHorizontal: Boolean,
    @JvmField val appContext: Context,
    @JvmField val values: ObservedValue,
    completion: TaskContinuation
) : SuspendBody(completion), Callable2 {
    /**
     * The down change of this gesture, kept across suspensions: its id() selects the same pointer
     * from later batches, and its position is the origin for every slop distance.
     */
    @JvmField var currentPoint: GpsFix? = null
    /**
     * The selection range found at the down while awaitLongPress waits, or null when there was
     * none; the other waiting loops reset it to null before suspending, but awaitLongPress leaves
     * it so it survives until its deadline check.
     */
    @JvmField var snapTarget: SelectionRange? = null
    /**
     * Handle size computed in beginGesture.
     */
    @JvmField var markerOffset: Float = 0.0f
    /**
     * Touch radius around a handle, computed in beginGesture.
     */
    @JvmField var tolerance: Float = 0.0f
    /**
     * Y of the grabbed handle's anchor, below its row.
     */
    @JvmField var interpolation: Float = 0.0f
    /**
     * Vertical distance between the finger and the middle of the grabbed handle's row, subtracted
     * from every pointer y in dragHandle.
     */
    @JvmField var segmentOffset: Float = 0.0f
    /**
     * 1 when the start handle was grabbed, else 0.
     */
    @JvmField var snappedStartIndex: Int = 0
    /**
     * 1 when the end handle was grabbed, else 0.
     */
    @JvmField var snappedEndIndex: Int = 0
    /**
     * Row of the grabbed handle, or of the tapped selection point otherwise.
     */
    @JvmField var candidateIndex: Int = 0
    /**
     * Column of the tapped selection point.
     */
    @JvmField var lastIndex: Int = 0
    /**
     * 1 when the down met the double-tap test, else 0.
     */
    @JvmField var segmentChanged: Int = 0
    /**
     * Reused: the first column of the selected word on the double-tap path; on the long-press path
     * it becomes 1 once a pointer batch ends the wait before the deadline.
     */
    @JvmField var stepCount: Int = 0
    /**
     * Reused: the last column of the selected word on the double-tap path; on the long-press path
     * it becomes 1 when the pointer moved past the touch slop or a second pointer pressed, which
     * rules out a tap.
     */
    @JvmField var pendingSteps: Int = 0
    /**
     * Reused: 0 until the pointer first moves past slop in extendWordSelection; on the
     * drag-selection path it holds the anchor row.
     */
    @JvmField var pendingFlag: Int = 0
    /**
     * Anchor column for drag selection.
     */
    @JvmField var pendingTarget: Int = 0
    /**
     * 0 until the pointer first moves past slop in dragSelection, then 1.
     */
    @JvmField var pointIndex: Int = 0
    /**
     * True when the down came from a mouse: the long-press deadline is then immediate and the
     * selection start is deferred until the pointer moves.
     */
    @JvmField var wasOffRoute: Boolean = false
    /**
     * System.nanoTime() value at which the press counts as a long press.
     */
    @JvmField var resumeTimeNanos: Long = 0L
    /**
     * Resume point for invokeSuspend: 0 awaits the first down, 1 resumes with it, and 2 to 5
     * resume dragHandle, extendWordSelection, awaitLongPress and dragSelection.
     */
    @JvmField var label: Int = 0
    /**
     * Pointer scope given to create; each phase stores it again before suspending.
     */
    @JvmField var scope: Any? = null

    /**
     * Each invocation builds a fresh copy through create, so the state fields of one gesture do
     * not carry into the next, and starts it with Unit as the resume value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as CoroutineScope2
        return (create(p2 as TaskContinuation, pointerScope) as NavigationRouteCoroutine).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        // Copies every constructor value and passes the new completion; the state fields start at
        // their declared defaults, with label 0.
        val coroutine = NavigationRouteCoroutine(
            activatedPoints,
            thisWith,
            builder,
            index,
            currentFixScope,
            allFixClocks,
            lut,
            minimapSizePx,
            minimapMinSize,
            X,
            isHorizontal,
            appContext,
            values,
            completion
        )
        coroutine.scope = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineMarkers.suspendedMarker()
        if (label < 0 || label > 5) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val pointerScope = scope as CoroutineScope2
        // Labels 0 and 1 share the down handling; 2 to 5 re-enter the phase that suspended, with
        // resumed set to true so the delivered result is used as the next event instead of
        // awaiting a new one.
        val outcome: Any? = when (label) {
            0, 1 -> {
                val first: Any?
                ResultChecks.throwOnFailure(result)
                if (label == 0) {
                    scope = pointerScope
                    label = 1
                    // If this suspends, the down change arrives later as result, with label
                    // already 1.
                    first = CoroutineHelper.awaitDown(pointerScope, this, 2)
                    if (first === SuspendState.COROUTINE_SUSPENDED) {
                        return first
                    }
                } else {
                    first = result
                }
                val down = first as GpsFix
                // The pressed link cell is taken from the raw cell under the finger before any
                // gesture decision, so it is marked during every kind of press.
                val pressed = CellMapping.cellAtPosition(minimapMinSize, index, activatedPoints, xOf(down), yOf(down))
                val pressedRow = (pressed.first() as Number).toInt()
                val pressedColumn = (pressed.second() as Number).toInt()
                if (index.cell(pressedRow, pressedColumn, (currentFixScope.value as Number).toInt()).link != null) {
                    LinkSupport.setPressedCell(values, Pairs.of(pressedRow, pressedColumn))
                }
                clearingLinkOnFailure { beginGesture(pointerScope, down) }
            }
            2 -> clearingLinkOnFailure { dragHandle(pointerScope, true, result) }
            3 -> clearingLinkOnFailure { extendWordSelection(pointerScope, true, result) }
            4 -> clearingLinkOnFailure { awaitLongPress(pointerScope, true, result) }
            else -> clearingLinkOnFailure { dragSelection(pointerScope, true, result) }
        }
        // When the phase finishes without suspending, the gesture is over and the pressed link
        // cell is cleared; a suspended phase keeps it until a later resume finishes.
        if (outcome === SuspendState.COROUTINE_SUSPENDED) {
            return outcome
        }
        LinkSupport.setPressedCell(values, null)
        return UnitResult.INSTANCE
    }

    // The pressed link cell is cleared whenever the gesture ends with an error.
    private inline fun clearingLinkOnFailure(block: () -> Any?): Any? =
        try {
            block()
        } catch (e: Throwable) {
            LinkSupport.setPressedCell(values, null)
            throw e
        }

    /**
     * Decides the gesture from the down position and hands off to the matching phase, returning
     * what that phase returns: the suspension marker or Unit.
     */
    private fun beginGesture(scope: CoroutineScope2, down: GpsFix): Any? {
        // Handle size and touch radius scale with the row height activatedPoints, with a dp value
        // given to FloatBounds.atLeast as the other bound.
        val handleSize = FloatBounds.atLeast(0.22f * activatedPoints, thisWith.dpToPx(10.0f))
        val touchRadius = FloatBounds.atLeast(0.45f * activatedPoints, thisWith.dpToPx(24.0f))
        // Handles only exist for a selection with non-empty content; otherwise range is null,
        // which is also a condition of the double-tap test.
        val range = if (builder.hasSelection() && !builder.selectionContent.isEmpty()) {
            builder.selectionRange()
        } else {
            null
        }
        // A handle sits at the left edge of its start column and handleSize * 0.7 below its row.
        // Example: with activatedPoints 40, minimapMinSize 20, handleSize 20 and touchRadius 30, a
        // start at row 2, column 5 gives a handle at (100, 134). A down at (120, 160) hits it,
        // because 20 < 30 and 26 < 45.
        val onStartHandle = if (range != null) {
            val handleX = range.startColumn * minimapMinSize
            val handleY = handleSize * 0.7f + (range.startRow + 1) * activatedPoints
            abs(xOf(down) - handleX) < touchRadius && abs(yOf(down) - handleY) < touchRadius * 1.5f
        } else {
            false
        }
        // The end handle sits at the right edge of its end column; the start handle wins when both
        // would be hit.
        val onEndHandle = if (!onStartHandle && range != null) {
            val handleX = (range.endColumn + 1) * minimapMinSize
            val handleY = handleSize * 0.7f + (range.endRow + 1) * activatedPoints
            abs(xOf(down) - handleX) < touchRadius && abs(yOf(down) - handleY) < touchRadius * 1.5f
        } else {
            false
        }
        if (onStartHandle || onEndHandle) {
            down.consume()
            val handles = range!!
            val handleRow = if (onStartHandle) handles.startRow else handles.endRow
            val anchorY = handleSize * 0.7f + (handleRow + 1) * activatedPoints
            // This offset is subtracted from later pointer y values in dragHandle, so the handle
            // keeps its distance from the finger instead of jumping under it: it is taken from the
            // middle of the handle's row (the anchor is below it), so a sideways drag stays on it.
            val offsetY = yOf(down) - (handleRow + 0.5f) * activatedPoints
            // The grabbed handle becomes the moving end, the other one the fixed start.
            if (onStartHandle) {
                builder.setStart(handles.endRow, handles.endColumn)
                builder.setEnd(handles.startRow, handles.startColumn)
            } else {
                builder.setStart(handles.startRow, handles.startColumn)
                builder.setEnd(handles.endRow, handles.endColumn)
            }
            builder.refresh(index, (currentFixScope.value as Number).toInt())
            // dragHandle sets builder.handleDragging back to false when it ends.
            builder.beginHandleDrag()
            // State is saved in fields before the call, because dragHandle may suspend and be
            // resumed later through label 2.
            this.scope = scope
            currentPoint = down
            snapTarget = null
            markerOffset = handleSize
            tolerance = touchRadius
            snappedStartIndex = if (onStartHandle) 1 else 0
            snappedEndIndex = if (onEndHandle) 1 else 0
            candidateIndex = handleRow
            interpolation = anchorY
            segmentOffset = offsetY
            return dragHandle(scope, false, null)
        }

        // Outside the handles, the down is mapped with selectionPointAt, and that point is used
        // for the word lookup.
        val target = CellMapping.selectionPointAt(index, currentFixScope, minimapMinSize, activatedPoints, xOf(down), yOf(down))
        val row = (target.first() as Number).toInt()
        val column = (target.second() as Number).toInt()
        // A double tap needs no selection, a previous tap recorded in allFixClocks, and a gap
        // shorter than the double-tap timeout (milliseconds times 1,000,000 to compare with
        // nanoTime). It also needs a distance under two columns and two rows from the stored tap
        // position. Example: a 300 ms timeout and a last tap 200 ms ago give 200,000,000 <
        // 300,000,000 ns.
        val doubleTap = range == null &&
            allFixClocks.value != 0L &&
            System.nanoTime() - allFixClocks.value < lut.doubleTapTimeoutMillis() * 1000000L &&
            abs(xOf(down) - minimapSizePx.value) < minimapMinSize * 2.0f &&
            abs(yOf(down) - X.value) < activatedPoints * 2.0f
        // wordAt may return null even on a double tap, and the press is then handled like a single
        // one.
        val word = if (doubleTap) CellMapping.wordAt(index, currentFixScope, row, column) else null

        if (word == null) {
            val mouse = PointerKinds.isMouse(down.type())
            // A mouse gets a deadline of now, so awaitLongPress finds no time left and goes
            // straight to the long-press handling.
            val deadline = if (mouse) {
                System.nanoTime()
            } else {
                val now = System.nanoTime()
                lut.longPressTimeoutMillis() * 1000000L + now
            }
            this.scope = scope
            currentPoint = down
            // The current range is kept so awaitLongPress can tell whether a selection existed at
            // the down.
            snapTarget = range
            markerOffset = handleSize
            tolerance = touchRadius
            snappedStartIndex = 0
            snappedEndIndex = 0
            candidateIndex = row
            lastIndex = column
            segmentChanged = if (doubleTap) 1 else 0
            wasOffRoute = mouse
            resumeTimeNanos = deadline
            stepCount = 0
            pendingSteps = 0
            return awaitLongPress(scope, false, null)
        }

        // Resetting the tap clock keeps a third tap from counting as another double tap.
        allFixClocks.value = 0L
        down.consume()
        val wordStart = (word.first() as Number).toInt()
        val wordEnd = (word.second() as Number).toInt()
        // The word becomes the selection on the tapped row, from its first to its last column.
        builder.setStart(row, wordStart)
        builder.setEnd(row, wordEnd)
        builder.refresh(index, (currentFixScope.value as Number).toInt())
        this.scope = scope
        currentPoint = down
        snapTarget = null
        markerOffset = handleSize
        tolerance = touchRadius
        snappedStartIndex = 0
        snappedEndIndex = 0
        candidateIndex = row
        lastIndex = column
        segmentChanged = if (doubleTap) 1 else 0
        stepCount = wordStart
        pendingSteps = wordEnd
        pendingFlag = 0
        return extendWordSelection(scope, false, null)
    }

    /**
     * Moves the grabbed handle with the pointer. Each change of the tracked pointer sets the
     * selection end to the cell under it, shifted up by segmentOffset, until the pointer is
     * released or is missing from a batch.
     */
    private fun dragHandle(scope: CoroutineScope2, resumed: Boolean, result: Any?): Any? {
        var hasEvent = resumed
        var event = result
        try {
            // On resume the delivered result is checked for failure and then processed as the
            // first event, without awaiting a new one.
            if (resumed) {
                ResultChecks.throwOnFailure(result)
            }
            val down = currentPoint!!
            while (true) {
                if (!hasEvent) {
                    this.scope = scope
                    snapTarget = null
                    // label 2 and the saved fields let invokeSuspend re-enter this loop with the
                    // next batch.
                    label = 2
                    event = CoroutineHelper.awaitEvent(scope, this)
                    if (event === SuspendState.COROUTINE_SUSPENDED) {
                        return event
                    }
                }
                hasEvent = false
                // A batch without the tracked pointer ends the drag, just as a release does below.
                val change = (event as FixBatch).changes.firstOrNull { it.id() == down.id() } ?: break
                change.consume()
                if (!change.pressed) {
                    builder.refresh(index, (currentFixScope.value as Number).toInt())
                    break
                }
                val cell = CellMapping.cellAtPosition(minimapMinSize, index, activatedPoints, xOf(change), yOf(change) - segmentOffset)
                builder.setEnd((cell.first() as Number).toInt(), (cell.second() as Number).toInt())
                builder.refresh(index, (currentFixScope.value as Number).toInt())
            }
        } catch (e: Throwable) {
            // handleDragging is reset on both the failing and the normal exit.
            builder.handleDragging.value = false
            throw e
        }
        builder.handleDragging.value = false
        return UnitResult.INSTANCE
    }

    /**
     * After a double-tap word selection, moves the selection end to the cell under the pointer
     * while the start stays at the word's first column. Moves within touch slop of the down are
     * ignored until the pointer first leaves that circle.
     */
    private fun extendWordSelection(scope: CoroutineScope2, resumed: Boolean, result: Any?): Any? {
        if (resumed) {
            ResultChecks.throwOnFailure(result)
        }
        val down = currentPoint!!
        var hasEvent = resumed
        var event = result
        while (true) {
            if (!hasEvent) {
                this.scope = scope
                snapTarget = null
                label = 3
                event = CoroutineHelper.awaitEvent(scope, this)
                if (event === SuspendState.COROUTINE_SUSPENDED) {
                    return event
                }
            }
            hasEvent = false
            val change = (event as FixBatch).changes.firstOrNull { it.id() == down.id() }
                ?: return UnitResult.INSTANCE
            change.consume()
            if (!change.pressed) {
                builder.refresh(index, (currentFixScope.value as Number).toInt())
                return UnitResult.INSTANCE
            }
            if (pendingFlag == 0) {
                val dx = xOf(change) - xOf(down)
                val dy = yOf(change) - yOf(down)
                // Example: with a slop of 8 px, a move of (5, 5) gives about 7.07 and is ignored,
                // while (6, 6) gives about 8.49 and starts extending. After that pendingFlag stays
                // 1, so later small moves also update.
                if (sqrt(dy * dy + dx * dx) <= lut.touchSlop()) {
                    continue
                }
                pendingFlag = 1
            }
            val cell = CellMapping.cellAtPosition(minimapMinSize, index, activatedPoints, xOf(change), yOf(change))
            builder.setEnd((cell.first() as Number).toInt(), (cell.second() as Number).toInt())
            builder.refresh(index, (currentFixScope.value as Number).toInt())
        }
    }

    /**
     * Waits until the long-press deadline or until a pointer batch ends the wait. It then chooses
     * between a tap, doing nothing, a drag selection, or clearing the selection.
     */
    private fun awaitLongPress(scope: CoroutineScope2, resumed: Boolean, result: Any?): Any? {
        if (resumed) {
            ResultChecks.throwOnFailure(result)
        }
        val down = currentPoint!!
        var hasEvent = resumed
        var event = result
        while (true) {
            if (!hasEvent) {
                // The remaining time is recomputed each round from the fixed deadline, so batches
                // ignored within slop do not extend the wait.
                val remainingMillis = (resumeTimeNanos - System.nanoTime()) / 1000000L
                if (remainingMillis <= 0L) {
                    break
                }
                val waitBlock = WaitSignal()
                this.scope = scope
                label = 4
                event = scope.awaitWithTimeout(remainingMillis, waitBlock, this)
                if (event === SuspendState.COROUTINE_SUSPENDED) {
                    return event
                }
            }
            hasEvent = false
            // A null result leaves stepCount at 0, so it is handled like the deadline passing.
            val batch = event as FixBatch?
            if (batch != null) {
                val changes = batch.changes
                // If the tracked pointer is absent, the first change of the batch is used instead.
                val change = changes.firstOrNull { it.id() == down.id() } ?: ListUtil.firstOrNull(changes) as GpsFix?
                if (change != null && changes.any { it.pressed }) {
                    // With one pressed pointer, moves within slop keep waiting. A batch with no
                    // pressed pointer or no changes skips this block and counts as a tap.
                    if (changes.count { it.pressed } < 2) {
                        val dx = xOf(change) - xOf(down)
                        val dy = yOf(change) - yOf(down)
                        if (!(sqrt(dy * dy + dx * dx) > lut.touchSlop())) {
                            continue
                        }
                    }
                    // Moved past the slop or a second pointer pressed: no tap.
                    pendingSteps = 1
                }
                stepCount = 1
            }
            break
        }

        // Released (or otherwise ended) before the long-press deadline.
        if (stepCount != 0) {
            // Only a tap opens a link; a move past slop or a second pointer skips both the link
            // and the selection clearing.
            if (pendingSteps == 0) {
                val pressed = CellMapping.cellAtPosition(minimapMinSize, index, activatedPoints, xOf(down), yOf(down))
                val link = index.cell(
                    (pressed.first() as Number).toInt(),
                    (pressed.second() as Number).toInt(),
                    (currentFixScope.value as Number).toInt()
                ).link
                if (link != null) {
                    try {
                        val uri = Uri.parse(link)
                        // A scheme outside LinkSupport.allowedSchemes() is opened only when
                        // isHorizontal is true; otherwise the press is consumed without opening
                        // anything.
                        val allowedSchemes = LinkSupport.allowedSchemes() as Iterable<*>
                        val scheme = uri.scheme?.lowercase(Locale.ROOT)
                        if (!ListUtil.contains(allowedSchemes, scheme) && !isHorizontal) {
                            down.consume()
                            return UnitResult.INSTANCE
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        if (SchemeChecks.isFileScheme(uri.scheme) && uri.path != null) {
                            val file = File(Objects.requireNonNull(uri.path))
                            if (!file.exists()) {
                                down.consume()
                                return UnitResult.INSTANCE
                            }
                            if (file.isDirectory) {
                                intent.setDataAndType(uri, "resource/folder")
                            } else {
                                val contentUri = FileProvider.getUriForFile(appContext, appContext.packageName + ".fileprovider", file)
                                val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
                                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                                intent.setDataAndType(contentUri, mimeType ?: "*/*")
                            }
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } else {
                            intent.data = uri
                        }
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when appContext is not an
                        // Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        appContext.startActivity(intent)
                    } catch (e: Exception) {
                        // A link that cannot be opened is only consumed.
                    }
                    down.consume()
                    return UnitResult.INSTANCE
                }
            }
            // A tap off a link clears an existing selection.
            if (builder.hasSelection() && pendingSteps == 0) {
                builder.clear()
            }
            if (pendingSteps == 0) {
                // The tap time and position are stored for the double-tap test of the next down in
                // beginGesture; minimapSizePx and X hold its x and y.
                allFixClocks.value = System.nanoTime()
                minimapSizePx.value = xOf(down)
                X.value = yOf(down)
            }
            return UnitResult.INSTANCE
        }

        // Long press (or mouse press) without an existing selection starts a drag selection.
        if (snapTarget == null) {
            down.consume()
            // The anchor comes from selectionPointAt, the same mapping used for the word lookup,
            // while later ends come from cellAtPosition.
            val anchor = CellMapping.selectionPointAt(index, currentFixScope, minimapMinSize, activatedPoints, xOf(down), yOf(down))
            val anchorRow = (anchor.first() as Number).toInt()
            val anchorColumn = (anchor.second() as Number).toInt()
            // For a mouse, the start is anchored at the press only once the pointer moves past
            // slop.
            if (!wasOffRoute) {
                builder.setStart(anchorRow, anchorColumn)
                builder.refresh(index, (currentFixScope.value as Number).toInt())
            }
            snapTarget = null
            // The anchor is stored so dragSelection can set the start later for a mouse.
            pendingFlag = anchorRow
            pendingTarget = anchorColumn
            pointIndex = 0
            return dragSelection(scope, false, null)
        }
        // With a selection already present, a mouse press clears it, while a touch long press
        // leaves it unchanged.
        if (wasOffRoute) {
            builder.clear()
            down.consume()
        }
        return UnitResult.INSTANCE
    }

    /**
     * Drags the selection end from the anchor to the cell under the pointer, waiting first until
     * the pointer leaves the touch slop circle around the down. On release it refreshes the
     * selection, but a mouse click that never left the slop clears any selection instead.
     */
    private fun dragSelection(scope: CoroutineScope2, resumed: Boolean, result: Any?): Any? {
        if (resumed) {
            ResultChecks.throwOnFailure(result)
        }
        val down = currentPoint!!
        var hasEvent = resumed
        var event = result
        while (true) {
            if (!hasEvent) {
                this.scope = scope
                snapTarget = null
                label = 5
                event = CoroutineHelper.awaitEvent(scope, this)
                if (event === SuspendState.COROUTINE_SUSPENDED) {
                    return event
                }
            }
            hasEvent = false
            val change = (event as FixBatch).changes.firstOrNull { it.id() == down.id() }
                ?: return UnitResult.INSTANCE
            change.consume()
            if (change.pressed) {
                if (pointIndex == 0) {
                    val dx = xOf(change) - xOf(down)
                    val dy = yOf(change) - yOf(down)
                    if (sqrt(dy * dy + dx * dx) <= lut.touchSlop()) {
                        continue
                    }
                    if (wasOffRoute) {
                        builder.setStart(pendingFlag, pendingTarget)
                    }
                    pointIndex = 1
                }
                val cell = CellMapping.cellAtPosition(minimapMinSize, index, activatedPoints, xOf(change), yOf(change))
                builder.setEnd((cell.first() as Number).toInt(), (cell.second() as Number).toInt())
                builder.refresh(index, (currentFixScope.value as Number).toInt())
                continue
            }
            if (wasOffRoute && pointIndex == 0) {
                if (builder.hasSelection()) {
                    builder.clear()
                }
            } else {
                builder.refresh(index, (currentFixScope.value as Number).toInt())
            }
            return UnitResult.INSTANCE
        }
    }

    // Positions are packed as float bits: x in the high 32 bits, y in the low 32 bits.
    private fun xOf(change: GpsFix): Float = Float.fromBits((change.position() shr 32).toInt())

    /**
     * Masking keeps only the low 32 bits, and toInt then reinterprets them as the bits of y.
     */
    private fun yOf(change: GpsFix): Float = Float.fromBits((change.position() and 0xffffffffL).toInt())
}

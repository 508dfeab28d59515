package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The names the terminal's gesture code gives to Compose pointer input and the app's own types.

/** One pointer's change in a pointer event. */
typealias GpsFix = PointerInputChange

/** The changes of all pointers at one moment. */
typealias FixBatch = PointerEvent

typealias EventPass = PointerEventPass

/** The scope a pointer gesture awaits its events in. */
typealias CoroutineScope2 = AwaitPointerEventScope

/** A touch on the grid as a mouse report (press, drag, release) for TerminalSession.sendMouseEvent. */
typealias TouchAction = MouseEventType

typealias TaskContinuation = Continuation<Any?>

/** A suspend lambda as the runtime invokes it: (receiver, continuation). */
typealias Callable2 = Function2<Any?, Any?, Any?>

/** When the last plain tap happened (System.nanoTime, 0 for none). */
typealias FixClock = MutableLongState

/** A state the gesture code reads (scroll offset) or sets (pressed link cell). */
typealias ObservedValue = State<Any?>

typealias DensityScope = Density

/** The screen whose cells the gestures map to. */
typealias ScreenBuffer = GridBuffer

/** The screen as the scroll gesture sees it: how far it can scroll back. */
typealias ScrollRange = GridBuffer

/** The pane's text selection. */
typealias SelectionState = TerminalViewState

typealias CallbackHolder = Function0<Any?>

typealias ValueState = MutableState<Any?>

var DragAnchor.timestamp: Long
    get() = a
    set(value) {
        a = value
    }

var DragAnchor.lastValue: Any?
    get() = b
    set(value) {
        b = value
    }

fun PointerInputChange.id(): PointerId = id

/** The position packed as Offset packs it: x's float bits high, y's low. */
fun PointerInputChange.position(): Long = position.packedValue

fun PointerInputChange.type(): PointerType = type

fun ViewConfiguration.doubleTapTimeoutMillis(): Long = doubleTapTimeoutMillis

fun ViewConfiguration.longPressTimeoutMillis(): Long = longPressTimeoutMillis

fun ViewConfiguration.touchSlop(): Float = touchSlop

fun Density.dpToPx(dp: Float): Float = dp.dp.toPx()

/** The cell at a row of the visible screen, scrollRow lines back in the history. */
fun GridBuffer.cell(row: Int, column: Int, scrollRow: Int): TerminalCell = getCellWithScrollback(row, column, scrollRow)

val GlyphCell.link: String?
    get() = hyperlink

/** How many lines the screen can be scrolled back. */
fun GridBuffer.maxOffset(): Int = getScrollbackSize()

/**
 * Starts waiting for the next pointer event for at most timeMillis on behalf of a hand-written
 * state machine: returns the event (null when the time ran out) or COROUTINE_SUSPENDED, and then
 * resumes continuation with it.
 */
fun AwaitPointerEventScope.awaitWithTimeout(timeMillis: Long, block: WaitSignal, continuation: TaskContinuation): Any? {
    val wait: suspend AwaitPointerEventScope.() -> PointerEvent? = {
        withTimeoutOrNull(timeMillis) { awaitPointerEvent(block.pass) }
    }
    return wait.startCoroutineUninterceptedOrReturn(this, continuation)
}

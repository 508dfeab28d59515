package unnamed

import android.graphics.Typeface
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.core.view.WindowInsetsCompat
import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The main terminal's gestures: one finger dragged scrolls through the history (a row per cell
 * height, downwards to older lines) and flings on at the release speed, as
 * FlingAnimationCoroutine does it; two fingers pinch the font size (held in zoomOverride while
 * pinching, then kept as the session's own size), and a tap asks for the keyboard and the input
 * focus.
 */
class TerminalGestureHandler(
    private val animator: FlingAnimator,
    private val tracker: DragAnchor,
    private val activity: MainActivity,
    private val cellSizeState: MutableStateRef,
    private val terminalState: PaneViewState,
    private val activeId: String?,
    private val fontSize: MutableStateRef,
    private val scope: CoroutineScopeRef,
    private val focusManager: ScreenFocusManager,
    private val keyboardController: KeyboardInsetsController,
    private val focusRequester: FocusRequesterHandle,
    private val rootView: View,
    private val inputEnabled: MutableStateRef,
    private val zoomOverride: MutableStateRef,
    private val gestureStart: MutableStateRef,
    private val gestureTime: MutableStateRef,
    private val typeface: Typeface,
    private val density: Float,
    private val fontScale: Float,
    private val containerSize: MutableStateRef,
    private val pendingWidth: MutableStateRef,
    private val pendingHeight: MutableStateRef,
    private val compact: MutableStateRef,
    private val keyboardRequested: MutableStateRef,
    private val pendingFocus: MutableStateRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = coroutineScope {
        // Started at once: the handler starts with the first touch, which it is to follow too
        launch(start = CoroutineStart.UNDISPATCHED) { awaitEachGesture { flingGesture()() } }
        pinchAndTap()
    }

    private suspend fun PointerInputScope.pinchAndTap() {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            gestureStart.value = down.position
            gestureTime.value = down.uptimeMillis
            var moved = 0f
            var scrolling = false
            var pinching = false
            do {
                // After the other handlers: FlingAnimationCoroutine consumes the drag it scrolls, yet
                // a finger moved past the touch slop is no tap
                val event = awaitPointerEvent(PointerEventPass.Final)
                val pressed = event.changes.count { it.pressed }
                if (pressed >= 2) {
                    pinching = true
                    val zoom = event.calculateZoom()
                    if (zoom != 1f && activity.pinchZoomAllowed) {
                        val base = (zoomOverride.value as Float?) ?: (fontSize.value as Number).toFloat()
                        zoomOverride.value = (base * zoom).coerceIn(MIN_FONT, MAX_FONT)
                    }
                    event.changes.forEach { it.consume() }
                } else if (!pinching && pressed == 1) {
                    val change = event.changes.first { it.pressed }
                    val dy = change.positionChangeIgnoreConsumed().y
                    moved += dy
                    if (!scrolling && abs(moved) > viewConfiguration.touchSlop) scrolling = true
                }
            } while (event.changes.any { it.pressed })
            if (pinching) {
                val size = zoomOverride.value as Float?
                if (size != null && activeId != null) (activity.getViewModel() as HostContext).putWeight(activeId, size)
            } else if (!scrolling && terminalState.lines.isEmpty()) {
                // A plain tap: keys go to this terminal again, the hidden input field takes the
                // focus and the keyboard opens
                val input = activity.inputState
                activity.inputState = KeyInputTarget(input.panesMode, input.b, false, input.splitId, input.shortcutCallback, input.zoomIn, input.zoomOut,
                    input.zoomReset)
                pendingFocus.value = true
                keyboardRequested.value = true
                if (inputEnabled.value == true) keyboardController.show(WindowInsetsCompat.Type.ime())
            }
        }
    }

    /**
     * FlingAnimationCoroutine for one touch, with the cell size (width, row height), the screen and
     * its scroll row as they are at the down. Its cell drag (always taken) and the fling after it
     * hand on (columns, lines), lines positive for the finger moving up: the history comes forward
     * as many lines. Its slop drag would hand on the px moved over the row height, positive
     * downwards, so it goes back the same way. Two fingers are not handed on to twoFingerGesture:
     * the pinch above is this screen's. The flag and the callback it sets at each down are read
     * nowhere here.
     */
    private fun flingGesture(): suspend AwaitPointerEventScope.() -> Unit {
        val cellSize = cellSizeState.value as CellSizePair
        val viewModel = activity.getViewModel() as HostContext
        @Suppress("UNCHECKED_CAST")
        return FlingAnimationCoroutine(unread, cellDrag, animator, tracker, (cellSize.d as Number).toFloat(),
            (cellSize.e as Number).toFloat(), false, fontSize, scope, unread, terminalState, slopLines, viewModel.currentScreen(),
            slopLines, marked, marked, zoomOverride, (viewModel.state.value as SessionStateFields).e(), cellLines, null)
            as suspend AwaitPointerEventScope.() -> Unit
    }

    private val cellDrag = object : NoArgCallback {
        override fun a(): Any? = true
    }

    private val cellLines = object : Fn3 {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = activity.getViewModel().scrollRows(-(p2 as Number).toFloat())
    }

    private val slopLines = object : OneArgCallback {
        override fun l(p1: Any?): Any? = activity.getViewModel().scrollRows(p1 as Float)
    }

    private val unread = object : OneArgCallback {
        override fun l(p1: Any?): Any? = Unit
    }

    private val marked = SnapshotStates.A(false)

    private companion object {
        const val MIN_FONT = 6f
        const val MAX_FONT = 48f
    }
}

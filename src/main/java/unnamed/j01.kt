package unnamed

import android.graphics.Typeface
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.core.view.WindowInsetsCompat
import com.weldenex.app.ui.MainActivity
import kotlin.math.abs

/**
 * The main terminal's gestures: one finger dragged scrolls back through the history (a row per
 * cell height) and flings on at the release speed, two fingers pinch the font size (held in
 * zoomOverride while pinching, then kept as the session's own size), and a tap asks for the
 * keyboard and the input focus.
 */
class j01(
    private val animator: iw1,
    private val tracker: s41,
    private val activity: MainActivity,
    private val cellSizeState: v71,
    private val terminalState: rc2,
    private val activeId: String?,
    private val fontSize: v71,
    private val scope: ax,
    private val focusManager: md0,
    private val keyboardController: jr2,
    private val focusRequester: sd0,
    private val rootView: View,
    private val inputEnabled: v71,
    private val zoomOverride: v71,
    private val gestureStart: v71,
    private val gestureTime: v71,
    private val typeface: Typeface,
    private val density: Float,
    private val fontScale: Float,
    private val containerSize: v71,
    private val pendingWidth: v71,
    private val pendingHeight: v71,
    private val compact: v71,
    private val keyboardRequested: v71,
    private val pendingFocus: v71,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            gestureStart.value = down.position
            gestureTime.value = down.uptimeMillis
            animator.b(down.uptimeMillis,
                (down.position.x.toRawBits().toLong() shl 32) or (down.position.y.toRawBits().toLong() and 0xffffffffL))
            var moved = 0f
            var scrolling = false
            var pinching = false
            do {
                // After the other handlers: a move the selection gestures (c01 kind 0, e01) or the
                // touch-as-mouse reports (c01 kind 1) consumed does not scroll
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
                    if (change.isConsumed) continue
                    animator.b.e.addPosition(change.uptimeMillis, change.position)
                    val dy = change.positionChange().y
                    moved += dy
                    if (!scrolling && abs(moved) > viewConfiguration.touchSlop) scrolling = true
                    if (scrolling) {
                        scrollBy(dy)
                        change.consume()
                    }
                }
            } while (event.changes.any { it.pressed })
            if (scrolling && !pinching) {
                val velocity = animator.b.e.calculateVelocity()
                iw1.a(animator, null, velocity.x, velocity.y) { delta -> scrollBy(delta as Float) }
            }
            if (pinching) {
                val size = zoomOverride.value as Float?
                if (size != null && activeId != null) (activity.getViewModel() as HostContext).putWeight(activeId, size)
            } else if (!scrolling && terminalState.f.isEmpty()) {
                // A plain tap: keys go to this terminal again, the hidden input field takes the
                // focus and the keyboard opens
                val input = activity.inputState
                activity.inputState = mh1(input.a, input.b, false, input.d, input.e, input.f, input.g, input.h)
                pendingFocus.value = true
                keyboardRequested.value = true
                if (inputEnabled.value == true) keyboardController.show(WindowInsetsCompat.Type.ime())
            }
        }
    }

    // A drag of dy px moves the history by dy / row height lines (down shows older lines)
    private fun scrollBy(dy: Float) {
        val rowHeight = ((cellSizeState.value as qe1).e as Number).toFloat()
        if (rowHeight > 0f) activity.getViewModel().j(dy / rowHeight)
    }

    private companion object {
        const val MIN_FONT = 6f
        const val MAX_FONT = 48f
    }
}

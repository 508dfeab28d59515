package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * The pane's two-finger gesture, handed over by FlingAnimationCoroutine (PaddingAndScroll.m) once a second
 * finger is down, from that event on until every finger is up. The fingers' span scales the font
 * size: the preview, from fontSize while there is none, clamped to 4..32 as the main terminal's
 * pinch is. Their midpoint's vertical movement in px goes to onScroll (positive: moved down), and
 * with one finger left its own movement does. A pinch ends with the previewed size handed to
 * onZoom and the preview cleared.
 */
suspend fun AwaitPointerEventScope.twoFingerGesture(
    first: PointerEvent,
    fontSize: MutableStateRef,
    onZoom: OneArgCallback,
    onScroll: OneArgCallback,
    setPreview: OneArgCallback,
    preview: NoArgCallback,
) {
    var event = first
    var lastCenterY: Float? = null
    var zoomed = false
    while (true) {
        val pressed = event.changes.filter { it.pressed }
        if (pressed.isEmpty()) break
        if (pressed.size >= 2) {
            val one = pressed[0]
            val two = pressed[1]
            one.consume()
            two.consume()
            val previousSpan = (one.previousPosition - two.previousPosition).getDistance()
            val span = (one.position - two.position).getDistance()
            // A zero previous span would divide by zero, so no scale is taken from it.
            if (previousSpan > 0f && span != previousSpan) {
                val base = ((preview.a() ?: fontSize.value) as Number).toFloat()
                setPreview.l((base * span / previousSpan).coerceIn(4.0f, 32.0f))
                zoomed = true
            }
            val centerY = (one.position.y + two.position.y) / 2.0f
            if (lastCenterY != null && centerY != lastCenterY) {
                onScroll.l(centerY - lastCenterY)
            }
            lastCenterY = centerY
        } else {
            val change = pressed[0]
            change.consume()
            val dy = change.position.y - change.previousPosition.y
            if (dy != 0f) {
                onScroll.l(dy)
            }
            // A later two-finger frame starts from its own midpoint, not this finger's.
            lastCenterY = null
        }
        event = awaitPointerEvent(PointerEventPass.Main)
    }
    if (zoomed) {
        onZoom.l(preview.a())
        setPreview.l(null)
    }
}

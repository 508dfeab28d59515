/*
 * Feeds the terminal's touch-as-mouse gesture handler a scripted list of pointer events and
 * records the cell reports it makes. ScriptedInput serves as both the pointer input scope and the
 * await scope. It hands out one event per await and throws EndOfScript once the list is empty,
 * which is how every run ends. run collects each report as "KIND column,row" and checks that the
 * run stopped at the script's end.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** The main terminal's touch-as-mouse handler (ActivityPointerHandler kind 1's GestureTask), cells 10 × 10 px. */
@RunWith(RobolectricTestRunner::class)
class MouseTouchTest {
    /**
     * Thrown only by ScriptedInput when its events are used up; run expects it as the outcome, so
     * a normal return or any other exception fails the test.
     */
    private class EndOfScript : RuntimeException()

    // Hands out the scripted events in order; the script running out ends the handler's loop.
    private class ScriptedInput(vararg events: PointerEvent) : PointerInputScope, AwaitPointerEventScope {
        private val queue = ArrayDeque(events.toList())
        override var currentEvent = PointerEvent(emptyList())
        /**
         * 800 × 240 px over 10 × 10 px cells is the same 80 × 24 grid that run gives the handler.
         */
        override val size = IntSize(800, 240)
        override val extendedTouchPadding = Size.Zero
        override val viewConfiguration = object : ViewConfiguration {
            override val longPressTimeoutMillis = 500L
            override val doubleTapTimeoutMillis = 300L
            override val doubleTapMinTimeMillis = 40L
            override val touchSlop = 8f
        }
        override val density = 1f
        override val fontScale = 1f

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
            currentEvent = queue.removeFirstOrNull() ?: throw EndOfScript()
            return currentEvent
        }

        override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = block()
    }

    /**
     * A touch on row 0 (y = 5) whose position stays put within the event; only the next event's x,
     * and the pressed flags, make it a move or a lift.
     */
    private fun event(x: Float, pressed: Boolean, previousPressed: Boolean) = PointerEvent(listOf(PointerInputChange(
        id = PointerId(1L), uptimeMillis = 100L, position = Offset(x, 5f), pressed = pressed,
        previousUptimeMillis = 90L, previousPosition = Offset(x, 5f), previousPressed = previousPressed,
        isInitiallyConsumed = false, type = PointerType.Touch,
    )))

    private fun run(enabled: Boolean, vararg events: PointerEvent): List<String> {
        val reports = ArrayList<String>()
        val onTouch = object : Fn3 {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = reports.add("$p1 $p2,$p3")
        }
        val task = GestureTask(ContentAction { enabled }, ContentAction { CellSizePair(10f, 10f) },
            ContentAction { ValuePair(80, 24) }, onTouch, null)
        var outcome: Result<Unit>? = null
        @Suppress("UNCHECKED_CAST")
        val body = task as suspend PointerInputScope.() -> Unit
        // No await in ScriptedInput suspends, so the coroutine finishes inside startCoroutine and
        // outcome is set before the assertion reads it.
        suspend { LongPacker.runGestures(ScriptedInput(*events), body) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { outcome = it })
        assertTrue(outcome!!.exceptionOrNull() is EndOfScript)
        return reports
    }

    @Test
    fun touchesAreCellReportsOnlyWhileTheProgramReadsTheMouse() {
        // x = 15 is column 1 (15 / 10 rounded down), hence PRESS 1,0; x = 2000 would be column
        // 200.
        val down = event(15f, true, false)
        // Within cell 3, then past the last column (clamped to 79), then lifted there.
        val reports = run(true, down, event(35f, true, true), event(38f, true, true), event(2000f, true, true),
            event(2000f, false, true))
        assertEquals(listOf("PRESS 1,0", "DRAG 3,0", "DRAG 79,0", "RELEASE 79,0"), reports)
        assertTrue(down.changes[0].isConsumed)

        // Disabled, the same touches give no reports and leave the down unconsumed.
        val ignored = event(15f, true, false)
        assertEquals(emptyList<String>(), run(false, ignored, event(35f, true, true), event(35f, false, true)))
        assertFalse(ignored.changes[0].isConsumed)
    }
}

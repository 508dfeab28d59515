/*
 * Tests touch handling on the terminal by feeding scripted PointerEvents into the gesture
 * coroutines, and in one test real MotionEvents into a running MainActivity. ScriptedPointerScope
 * hands out the events in order. runIn starts a gesture coroutine at once and reports how it
 * finished. The screen and cell helpers build small grids whose text and links drive word
 * selection and link opening. The selection coroutine and the scroll-and-pinch job are each built
 * with fresh Compose states, and each test reads its result from those states, from started
 * activities or from the session's input queue.
 */
package unnamed

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.MainActivity
import unnamed.DragGridTracker.trackGesture
import unnamed.Screens.await
import unnamed.Screens.storeProfiles
import kotlinx.coroutines.MainScope
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** Touches on the terminal, run through the gesture code with scripted pointer events (cells 10 × 10 px). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the main terminal measures its cells with the real font
class TerminalGesturesTest {
    // Hands out the scripted events in order, as the pointer input system would.
    private class ScriptedPointerScope(vararg events: PointerEvent) : AwaitPointerEventScope {
        /**
         * Events are taken front to back; awaiting past the end throws, which ends the gesture
         * with a failed Result.
         */
        private val queue = ArrayDeque(events.toList())
        /**
         * 800 × 240 px is 80 × 24 cells of 10 px.
         */
        override val size = IntSize(800, 240)
        /**
         * Peeks at the next queued event rather than the one last returned.
         */
        override val currentEvent: PointerEvent
            get() = queue.first()
        /**
         * These are the timeouts and slop the gestures see: a 500 ms long press, a 300 ms
         * double-tap window and an 8 px touch slop.
         */
        override val viewConfiguration = object : ViewConfiguration {
            override val longPressTimeoutMillis = 500L
            override val doubleTapTimeoutMillis = 300L
            override val doubleTapMinTimeMillis = 40L
            override val touchSlop = 8f
        }
        override val density = 1f
        override val fontScale = 1f

        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent = queue.removeFirst()

        /**
         * Runs the block with no timer, so a wait ends only when the block returns or the scripted
         * events run out.
         */
        override suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
            block()
    }

    /**
     * The pressed and previousPressed flags let one call describe a down (true, false), a move
     * (true, true) or an up (false, true); by default the pointer has not moved since its previous
     * position.
     */
    private fun change(x: Float, y: Float, pressed: Boolean, previousPressed: Boolean, id: Long = 1L,
        previous: Offset = Offset(x, y)) = PointerInputChange(
        id = PointerId(id),
        uptimeMillis = 100L,
        position = Offset(x, y),
        pressed = pressed,
        previousUptimeMillis = 90L,
        previousPosition = previous,
        previousPressed = previousPressed,
        isInitiallyConsumed = false,
        type = PointerType.Touch,
    )

    private fun event(change: PointerInputChange) = PointerEvent(listOf(change))

    /**
     * Only size, lock, cells and scrollback are set; the other GridBuffer fields keep their
     * defaults.
     */
    private fun screen(columns: Int, rows: Int): GridBuffer {
        val screen = GridBuffer()
        screen.columns = columns
        screen.rows = rows
        screen.lock = ReentrantLock()
        screen.cells = Array(rows) { Array(columns) { cell(null, null) } }
        screen.scrollback = IntStack()
        return screen
    }

    // Mask bits drop the arguments they stand for: 1 the text, 0x4000 the link.
    private fun cell(text: String?, link: String?) = TerminalCell(text, 0, 0, false, false, false, false, false, false,
        false, false, false, false, null, link, null, false, false,
        524287 and (if (text == null) -1 else 1.inv()) and (if (link == null) -1 else 0x4000.inv()))

    /**
     * Builds the selection gesture over the grid with 10 px cells and density 1; lastTap carries
     * the previous tap's time from one invocation to the next, which is what lets a second tap
     * count as a double tap.
     */
    private fun selection(grid: GridBuffer, selection: TerminalViewState, lastTap: MutableLongState,
        pressedCell: MutableState<Any?> = mutableStateOf(null)) =
        NavigationRouteCoroutine(10f, Density(1f), selection, grid, mutableIntStateOf(0), lastTap,
            ScriptedPointerScope().viewConfiguration, mutableFloatStateOf(0f), 10f, mutableFloatStateOf(0f), false,
            RuntimeEnvironment.getApplication(), pressedCell, Continuation(EmptyCoroutineContext) {})

    // The main terminal's scroll and pinch gesture: 10 px lines, 50 lines of history, a 12 px font
    private fun scrollGesture(scrollOffset: MutableIntState, previewFontSize: MutableState<Float>): FlingScrollJob {
        val grid = screen(80, 24)
        // Fifty references to row 0 fill the scrollback, so there is history to scroll into.
        repeat(50) { grid.scrollback.addLast(grid.cells[0]) }
        // The states the tests read afterwards are scrollOffset and previewFontSize; the other
        // states start fresh on each call.
        return FlingScrollJob({}, ScrollFlinger(MainScope()), DragAnchor(), { false }, mutableStateOf(Pair(10f, 10f)), false, grid,
            TerminalViewState(), true, mutableStateOf(12f), MainScope(), mutableStateOf(false), mutableIntStateOf(0),
            { _, _ -> }, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false), scrollOffset, previewFontSize,
            mutableStateOf(null), mutableStateOf(80), mutableStateOf(24), mutableStateOf(null))
    }

    // Finger 1 rests at (50, 100) and finger 2 goes down at (90, 100); then each frame moves both by
    // dy and finger 2 also by dx, and both lift
    private fun twoFingers(frames: Int, dx: Float, dy: Float): Array<PointerEvent> {
        // previousPressed is true after frame 0, and also for finger 1 at frame 0 because finger 1
        // is already down; the previous position is one step back. For example, finger 2 at frame
        // 2 with dx 4 is at x 98, and its previous x is 94.
        fun at(frame: Int, id: Long, x: Float, stepX: Float, pressed: Boolean) = change(x + frame * stepX, 100f + frame * dy,
            pressed, frame > 0 || id == 1L, id, Offset(x + (frame - 1) * stepX, 100f + (frame - 1) * dy))
        // The order is finger 1 down alone, then frames 0..frames with both fingers, then both
        // lift at the last frame's position, so frames = 5 gives 8 events.
        return arrayOf(event(change(50f, 100f, true, false))) +
            (0..frames).map { PointerEvent(listOf(at(it, 1L, 50f, 0f, true), at(it, 2L, 90f, dx, true))) } +
            PointerEvent(listOf(at(frames, 1L, 50f, 0f, false), at(frames, 2L, 90f, dx, false)))
    }

    /**
     * With an empty context, startCoroutine runs the gesture on this thread until it first
     * suspends; the scripted awaits return at once, so outcome is normally set before this
     * returns, and it stays null if the gesture really suspended.
     */
    private fun runIn(scope: AwaitPointerEventScope, gesture: suspend AwaitPointerEventScope.() -> Unit): Result<Unit>? {
        var outcome: Result<Unit>? = null
        gesture.startCoroutine(scope, Continuation(EmptyCoroutineContext) { outcome = it })
        return outcome
    }

    /**
     * Searches the view tree depth first for the Compose root view, so the touches reach the
     * composable content.
     */
    private fun composeView(view: View): View? = (view as? ViewRootForTest)?.view
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    @Test
    fun tapOnAFileLinkOnTheMainTerminalOpensItThroughTheFileProvider() {
        val app = RuntimeEnvironment.getApplication() as TerminatorApp
        storeProfiles(Screens.shell)
        val file = File(app.filesDir, "notes.txt")
        file.writeText("hello")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val viewModel = activity.viewModel as HostContext
            // Waits until the view model has a session before writing to its shell.
            Screens.awaitSession(viewModel)
            // The shell prints a file link (OSC 8) on more lines than the screen has, so row 0 shows it.
            viewModel.writeTo("sh", "printf '\\033]8;;file://${file.absolutePath}\\033\\\\'; " +
                "printf '%s\\n' ${List(30) { "n".repeat(80) }.joinToString(" ")}; printf '\\033]8;;\\033\\\\'\n")
            await("the link on row 0") { (viewModel.currentScreen() as GridBuffer).cell(0, 0, 0).link != null }

            // The terminal fills the window's top-left corner: a tap there is on cell (0, 0). Down and
            // up follow each other at once: a press held 500 ms on the real clock is a long press.
            val view = composeView(activity.window.decorView)!!
            // Both events share one down time from the real clock, so the gesture sees a press of
            // almost zero length.
            val downTime = SystemClock.uptimeMillis()
            Screens.touch(view, downTime, MotionEvent.ACTION_DOWN, 100f, 100f)
            Screens.touch(view, downTime, MotionEvent.ACTION_UP, 100f, 100f)

            var opened: Intent? = null
            // nextStartedActivity stays null until the tap starts the viewer, and the wait keeps
            // the intent once it appears.
            await("the viewer") { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            assertEquals("content", opened!!.data!!.scheme)
            assertEquals("com.weldenex.app.fileprovider", opened!!.data!!.authority)
            assertTrue((opened!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0)
        } finally {
            // Tears the activity down even when an assertion fails, so it does not outlive the
            // test.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun doubleTapSelectsTheWordUnderTheFinger() {
        // A 12 × 3 grid with 10 px cells: x 45 falls in column 4, inside "-la" at columns 3..5.
        val grid = screen(12, 3)
        "ls -la /tmp".forEachIndexed { column, c -> grid.cells[0][column] = cell(c.toString(), null) }
        val selected = TerminalViewState()
        val lastTap = mutableLongStateOf(0L)
        val nav = selection(grid, selected, lastTap)
        val done = Continuation<Any?>(EmptyCoroutineContext) {}

        // A plain tap only records when and where it was; the second one within the timeout selects.
        nav.invoke(ScriptedPointerScope(event(change(45f, 5f, true, false)), event(change(45f, 5f, false, true))), done)
        assertTrue(lastTap.longValue != 0L)
        assertEquals(false, selected.hasSelection())
        nav.invoke(ScriptedPointerScope(event(change(46f, 6f, true, false)), event(change(46f, 6f, false, true))), done)

        // The second tap at (46, 6) is still row 0, column 4; the word runs from column 3 to
        // column 5 inclusive, bounded by spaces.
        assertEquals(SelectionRange(0, 3, 0, 5), selected.selectionRange())
        assertEquals("-la", selected.selectionContent)
    }

    @Test
    fun theEndHandleDraggedAlongItsRowKeepsTheSelectionOnIt() {
        val grid = screen(12, 3)
        "echo be2ta".forEachIndexed { column, c -> grid.cells[0][column] = cell(c.toString(), null) }
        val selected = TerminalViewState()
        val nav = selection(grid, selected, mutableLongStateOf(0L))
        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        // Two taps at x 65 (column 6) make a double tap that selects be2ta at columns 5..9.
        repeat(2) { nav.invoke(ScriptedPointerScope(event(change(65f, 5f, true, false)), event(change(65f, 5f, false, true))), done) }
        assertEquals("be2ta", selected.selectionContent)

        // The end handle is drawn below its row, at the end column's right edge: (100, 17) here
        nav.invoke(ScriptedPointerScope(event(change(100f, 17f, true, false)), event(change(115f, 17f, true, true)),
            event(change(115f, 17f, false, true))), done)
        // Dragging the handle 15 px right, from x 100 to 115, puts it in column 11, the grid's
        // last, on the same row.
        assertEquals(SelectionRange(0, 5, 0, 11), selected.selectionRange())
    }

    @Test
    fun aSecondFingerDuringTheLongPressWaitOnALinkOpensNothing() {
        val grid = screen(12, 3)
        grid.cells[0][0] = cell("h", "https://example.com/")
        val nav = selection(grid, TerminalViewState(), mutableLongStateOf(0L))
        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        // The second event carries both pointers, and after it the events run out;
        // withTimeoutOrNull runs straight through, so only the events decide what happens.
        nav.invoke(ScriptedPointerScope(event(change(5f, 5f, true, false)),
            PointerEvent(listOf(change(5f, 5f, true, true), change(60f, 5f, true, false, 2L)))), done)

        // With no activity started, the link was not opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aSlowDragScrollsByAllTheFingerMoved() {
        val offset = mutableIntStateOf(0)
        // 4 px up a frame: past the touch slop (8 px) at 88, then on to 72, 2.8 lines in all
        val moves = (1..7).map { event(change(50f, 100f - 4 * it, true, true, previous = Offset(50f, 104f - 4 * it))) }
        val scope = ScriptedPointerScope(event(change(50f, 100f, true, false)), *moves.toTypedArray(),
            event(change(50f, 72f, false, true)))

        // The 28 px moved show up as 3 lines, so the 8 px of touch slop are counted in the scroll
        // rather than dropped.
        runIn(scope) { with(scrollGesture(offset, mutableStateOf(12f))) { run() } }!!.getOrThrow()
        assertEquals(3, offset.intValue)
    }

    @Test
    fun aSlowTwoFingerMoveScrollsByAllTheirMidpointMoved() {
        val offset = mutableIntStateOf(0)
        // Both 4 px up a frame for 5 frames: 2 lines
        runIn(ScriptedPointerScope(*twoFingers(5, 0f, -4f))) {
            with(scrollGesture(offset, mutableStateOf(12f))) { run() }
        }!!.getOrThrow()
        // The midpoint moves 20 px, which divides into exactly 2 lines with no remainder to round.
        assertEquals(2, offset.intValue)
    }

    @Test
    fun aPinchOverManyFramesZoomsByTheWholeSpread() {
        val preview = mutableStateOf(12f)
        // The span grows 4 px a frame from 40 to 60: half as large again
        runIn(ScriptedPointerScope(*twoFingers(5, 4f, 0f))) {
            with(scrollGesture(mutableIntStateOf(0), preview)) { run() }
        }!!.getOrThrow()
        // 12 × 60 / 40 = 18, compared within 0.01.
        assertEquals(18f, preview.value, 0.01f)
    }

    @Test
    fun dragInMouseModeReportsPressDragAndReleaseToTheProgram() {
        val session = TerminalSession()
        session.inputQueue = LinkedBlockingQueue()
        val emulator = TerminalEmulator()
        emulator.screen = screen(80, 24)
        // Button-event tracking with SGR encoding makes the session report presses, drags with a
        // button held, and releases.
        emulator.cellStore = MouseTrackingMode.BUTTON_EVENT
        emulator.sgrMouse = true
        session.emulator = emulator
        // The press that starts trackGesture is passed in rather than scripted, so the scope holds
        // only the move and the release.
        val down = change(15f, 5f, true, false)
        val scope = ScriptedPointerScope(event(change(35f, 5f, true, true)), event(change(35f, 5f, false, true)))

        val outcome = runIn(scope) {
            // The first two lambdas give 10 px cells and an 80 × 24 grid; the middle callbacks do
            // nothing, and the last one forwards each mouse report to the session.
            trackGesture(down, { Pair(10f, 10f) }, { Pair(80, 24) }, { _, _ -> }, { _, _, _, _, _ -> },
                { type, column, row, button -> session.sendMouseEvent(type, column, row, button) })
        }

        outcome!!.getOrThrow()
        val sent = session.inputQueue.map { String(it) }
        // SGR reports are ESC [ < button;column;row, ending in M for a press or motion and m for a
        // release, with 1-based positions. x 15 is column 2, x 35 is column 4 and y 5 is row 1; 32
        // added to button 0 marks motion.
        assertEquals(listOf("\u001b[<0;2;1M", "\u001b[<32;4;1M", "\u001b[<0;4;1m"), sent)
    }
}

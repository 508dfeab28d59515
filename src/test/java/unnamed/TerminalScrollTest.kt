package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.weldenex.app.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.Screens.await
import unnamed.Screens.stateOf
import unnamed.Screens.touch
import java.time.Duration

/** One finger on the main terminal, on a real shell that printed 200 lines. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the terminal measures its cells with the real font
class TerminalScrollTest {
    @Test
    fun aDragDownScrollsBackARowPerCellHeightUpComesForwardAFlickGoesOnAfterTheFingerLiftsAndALongPressScrollsAndGreysNothing() {
        Screens.stopEndlessAnimations() // the selection's menu
        Screens.storeProfiles(Screens.shell)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val viewModel = activity.viewModel as HostContext
            val id = Screens.awaitPrompt(viewModel)
            viewModel.writeTo(id, "seq 200\n")
            val emulator = (viewModel.sessions[id] as TerminalSession).emulator
            // The output may come before the terminal has measured its cells
            await("the output") { Screens.rowOf(viewModel, id, "200") >= 0 && emulator.cellHeight > 0 }
            val row = emulator.cellHeight.toFloat()
            val view = activity.findViewById<View>(android.R.id.content)!!
            // The finger goes down on row 10 and moves down by rows in steps, a step every millis
            fun drag(rows: Float, steps: Int, millis: Long) {
                val down = SystemClock.uptimeMillis()
                touch(view, down, MotionEvent.ACTION_DOWN, 150f, 10 * row, down)
                for (step in 1..steps) {
                    touch(view, down, MotionEvent.ACTION_MOVE, 150f, (10 + rows * step / steps) * row, down + step * millis)
                }
                touch(view, down, MotionEvent.ACTION_UP, 150f, (10 + rows) * row, down + (steps + 1) * millis)
            }

            // Slowly: the finger comes to rest before it lifts, it does not fling
            drag(5.5f, 5, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(5, stateOf(viewModel).scrollOffset)
            drag(-3.5f, 5, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(2, stateOf(viewModel).scrollOffset)

            drag(6f, 6, 10)
            val lifted = stateOf(viewModel).scrollOffset
            await("the fling") { stateOf(viewModel).scrollOffset > lifted + 5 }

            // A long press (its down stops the fling) held until the selection shows, then dragged down
            // 3 rows: it scrolls nothing. The selection's long-press timer runs on the real clock
            val down = SystemClock.uptimeMillis()
            touch(view, down, MotionEvent.ACTION_DOWN, 150f, 5.5f * row, down)
            val pressed = stateOf(viewModel).scrollOffset
            Thread.sleep(600)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            for (step in 1..3) touch(view, down, MotionEvent.ACTION_MOVE, 150f, (5.5f + step) * row)
            touch(view, down, MotionEvent.ACTION_UP, 150f, 8.5f * row)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(pressed, stateOf(viewModel).scrollOffset)
            // Nor does its selection grey the terminal: the background is the same above it and below it
            val frame = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(frame))
            val x = view.width * 3 / 4
            assertEquals(frame.getPixel(x, (2.5f * row).toInt()), frame.getPixel(x, (11.5f * row).toInt()))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}

/*
 * Composes the toolbar's key bar pager on its own in a plain ComponentActivity and drives it with
 * clicks and raw touches. The key callback records each key and flips a Compose state on CTRL.
 * That state is read inside setContent, so the bar recomposes with the latch. Taps must arrive in
 * order, a finger held on the up arrow must repeat, and a tap on it must send one key. A 150 px
 * swipe left from ESC must show the second page's "Send", and a swipe right from its text field
 * must bring ESC back.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Screens.await
import unnamed.Screens.click
import unnamed.Screens.shows
import unnamed.Screens.touch
import unnamed.Screens.texts

/**
 * The toolbar's key bar as the main screen composes it: its keys reach the key callback, CTRL
 * latches, a held arrow repeats, a swipe turns the page and a swipe on page 2 turns back.
 */
@RunWith(RobolectricTestRunner::class)
class KeyBarTest {
    /**
     * Built per test, because JUnit creates a new instance for each test method.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val pressed = mutableListOf<Any?>()
    private val ctrl = mutableStateOf(false)

    /**
     * Finds the first node whose text is exactly the label and returns the centre of its bounds in
     * root coordinates.
     */
    private fun centre(label: String) = Screens.nodes()
        .first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == label } }.boundsInRoot.center

    // A finger down at from, moved to to, held there ms on the looper's clock (and at least as long
    // on the real one, which times the repeats), then lifted
    private fun drag(from: Offset, to: Offset, ms: Int) {
        val content = activity.findViewById<View>(android.R.id.content)!!
        val down = SystemClock.uptimeMillis()
        touch(content, down, MotionEvent.ACTION_DOWN, from.x, from.y)
        // Ten evenly spaced moves along x; y stays at the start height.
        for (i in 1..10) touch(content, down, MotionEvent.ACTION_MOVE, from.x + (to.x - from.x) * i / 10, from.y)
        // Holds in 20 ms steps on both clocks: 1000 ms gives 50 steps, and 0 gives none, which
        // makes a tap.
        repeat(ms / 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        touch(content, down, MotionEvent.ACTION_UP, to.x, to.y)
        // Lets release handling and any page animation finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun keysReachTheCallbackRepeatWhileHeldAndThePagerTurnsBothWays() {
        val onKey = object : ContinuationInvoker {
            override fun invoke(p1: Any?): Any? {
                pressed += p1
                // Mirrors a latching CTRL: each CTRL press flips the state the bar is composed
                // with.
                if (p1 == VirtualKey.CTRL) ctrl.value = !ctrl.value
                return Unit
            }
        }
        val noText = object : ContinuationInvoker {
            override fun invoke(p1: Any?): Any? = Unit
        }
        activity.setContent {
            // Remembered so that recomposition passes the same instance.
            val ignored = remember { EmptyAction(0) }
            VirtualKeyBarContent.KeyBarPager(onKey, noText, null, ctrl.value, false, noText, ignored, null, null, ignored,
                UiComposer.of(currentComposer), 0)
        }
        await("the keys") { texts().containsAll(listOf("ESC", "TAB", "CTRL", "ALT", "PGDN")) }
        click("ESC")
        click("CTRL")
        click("TAB")
        assertEquals(listOf(VirtualKey.ESC, VirtualKey.CTRL, VirtualKey.TAB), pressed)
        // CTRL was pressed once, so the latch is on.
        assertTrue(ctrl.value)

        pressed.clear()
        drag(centre("\u2191"), centre("\u2191"), 1000)
        // A one-second hold must give at least three presses, all of them UP.
        assertTrue("held: $pressed", pressed.size >= 3 && pressed.all { it == VirtualKey.UP })
        pressed.clear()
        drag(centre("\u2191"), centre("\u2191"), 0)
        // Without a hold, exactly one press is sent.
        assertEquals(listOf(VirtualKey.UP), pressed)

        // Moving 150 px left from ESC turns the pager forward.
        drag(centre("ESC"), centre("ESC") - Offset(150f, 0f), 0)
        await("page 2") { shows("Send") }
        drag(centre("Text to send"), centre("Text to send") + Offset(150f, 0f), 0)
        await("page 1") { shows("ESC") }
    }
}

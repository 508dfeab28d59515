package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Screens.await
import unnamed.Screens.click
import unnamed.Screens.texts

/** The toolbar's key bar as the main screen composes it: its keys reach the key callback, CTRL latches. */
@RunWith(RobolectricTestRunner::class)
class KeyBarTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val pressed = mutableListOf<Any?>()
    private val ctrl = mutableStateOf(false)

    @Test
    fun keysReachTheCallbackAndCtrlShowsHeld() {
        val onKey = object : ContinuationInvoker {
            override fun invoke(p1: Any?): Any? {
                pressed += p1
                if (p1 == VirtualKey.CTRL) ctrl.value = !ctrl.value
                return Unit
            }
        }
        val noText = object : ContinuationInvoker {
            override fun invoke(p1: Any?): Any? = Unit
        }
        activity.setContent {
            val ignored = remember { EmptyAction(0) }
            VirtualKeyBarContent.KeyBarPager(onKey, noText, null, ctrl.value, false, noText, ignored, null, null, ignored,
                UiComposer.of(currentComposer), 0)
        }
        await("the keys") { texts().containsAll(listOf("ESC", "TAB", "CTRL", "ALT", "PGDN")) }
        click("ESC")
        click("CTRL")
        click("TAB")
        assertEquals(listOf(VirtualKey.ESC, VirtualKey.CTRL, VirtualKey.TAB), pressed)
        assertTrue(ctrl.value)
    }
}

package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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

/** The toolbar's key bar as the main screen composes it: its keys reach the key callback, CTRL latches. */
@RunWith(RobolectricTestRunner::class)
class KeyBarTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val pressed = mutableListOf<Any?>()
    private val ctrl = mutableStateOf(false)

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(text: String) {
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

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
        settle()
        assertTrue(texts().toString(), texts().containsAll(listOf("ESC", "TAB", "CTRL", "ALT", "PGDN")))
        click("ESC")
        click("CTRL")
        click("TAB")
        assertEquals(listOf(VirtualKey.ESC, VirtualKey.CTRL, VirtualKey.TAB), pressed)
        assertTrue(ctrl.value)
    }
}

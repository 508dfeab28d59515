package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.settings.SettingsActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opening the settings as a user would: the page list, the theme page, a preset chip, back. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
    private val activity = controller.get()

    // Lets frames run and the store's IO answer.
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // An open dialog is a window of its own, with its own compose root.
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        windows.mapNotNull(::root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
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
    fun themePageFromTheListStoresAPreset() {
        settle()
        assertTrue(texts().containsAll(listOf("Appearance", "Input", "Theme")))
        click("Theme")
        assertTrue(texts().toString(), texts().containsAll(listOf("Solarized Dark", "Bright White", "Import theme file",
            "Text color (hex, e.g. #E6E6E6)")))
        click("Solarized Dark")
        val store = (activity.application as TerminatorApp).settingsRepository
        var palette = ""
        for (i in 0 until 20) {
            palette = runBlocking { store.observe(Settings.palette, "").first() }
            if (palette.isNotEmpty()) break
            settle()
        }
        assertArrayEquals(ThemePresets.schemes.map { it as ColorScheme }[1].palette, TerminalPalette.parseColors(palette))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(texts().contains("Appearance"))
    }

    @Test
    fun inputPageStoresCursorBlinkAndTerm() {
        settle()
        click("Input")
        assertTrue(texts().toString(), texts().containsAll(listOf("Cursor blink", "Follow program", "SECCOMP", "TERM: xterm-256color")))
        click("Follow program")
        click("TERM: xterm-256color")
        click("vt100")
        val store = (activity.application as TerminatorApp).settingsRepository
        var mode = ""
        var term = ""
        for (i in 0 until 20) {
            mode = runBlocking { store.observe(SettingKeys.modeKey, "OFF").first() }
            term = runBlocking { store.observe(SettingKeys.termType, "xterm-256color").first() }
            if (mode == "PROGRAM" && term == "vt100") break
            settle()
        }
        assertEquals("PROGRAM", mode)
        assertEquals("vt100", term)
        for (i in 0 until 20) {
            if (texts().contains("TERM: vt100")) break
            settle()
        }
        assertTrue(texts().contains("TERM: vt100"))
    }
}

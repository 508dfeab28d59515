package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.MainActivity
import com.weldenex.app.ui.settings.SettingsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** A profile edited in the settings' profile editor is what the next session starts with. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditorTest {
    private val app = RuntimeEnvironment.getApplication() as TerminatorApp
    private var main: ActivityController<MainActivity>? = null

    private fun await(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(view: View): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        root(view)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    // The node showing text, or its nearest ancestor that has an action of the kind asked for.
    private fun actionOn(view: View, text: String, has: (SemanticsNode) -> Boolean): SemanticsNode {
        var node: SemanticsNode? = null
        await(text) {
            node = nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            node != null
        }
        while (node != null && !has(node!!)) node = node!!.parent
        return node!!
    }

    private fun click(view: View, text: String) {
        actionOn(view, text) { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
    }

    private fun type(view: View, label: String, text: String) {
        actionOn(view, label) { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    // Stores one default profile, edits it in the settings' profile editor, then starts the main screen.
    private fun editThenStart(edit: (View) -> Unit, stored: (Config) -> Boolean): HostContext {
        // The DataStore is one per test process: this list replaces what was stored before.
        val before = Config("edit", "Before", SessionKind.COMMAND, null, "/nonexistent/sh", null, null, false, true, false, true, null)
        runBlocking { app.sessionsStore.load { listOf(before) } }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val page = settings.get().window.decorView
        click(page, "Sessions")
        click(page, "Before")
        edit(page)
        @Suppress("UNCHECKED_CAST")
        await("the stored profile") { stored((runBlocking { app.sessionsStore.builder!!.first() } as List<Config>).single()) }
        settings.pause().stop().destroy()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = main!!.get().viewModel as HostContext
        await("the session") { (viewModel.state.value as SessionState).activeId != null }
        return viewModel
    }

    private fun awaitShown(viewModel: HostContext, text: String) = await(text) {
        val screen = viewModel.screenOf("edit")
        screen != null && (0 until screen.rows).any { screen.toText(it, 0).contains(text) }
    }

    @Test
    fun editedProfileIsWhatTheNextSessionRuns() {
        val edited = editThenStart({ page ->
            type(page, "Session name", "Edited")
            type(page, "Command path (e.g. /system/bin/su)", "/bin/sh")
        }) { it.name == "Edited" && it.shell == "/bin/sh" }
        assertEquals("Edited", ((edited.state.value as SessionState).entries.single() as SessionEntry).title)
        (edited.sessions["edit"] as TerminalSession).sendInput("echo ok$((1+1))\r")
        awaitShown(edited, "ok2")
        main!!.pause().stop().destroy()

        // A file-based profile runs Path/Filename. (In this test, not another: Compose's frame
        // dispatcher stays bound to the first test's main looper.)
        val dir = Files.createTempDirectory("scripts").toFile()
        File(dir, "hello.sh").apply { writeText("#!/bin/sh\necho script$((2+3))\n") }.setExecutable(true)
        val script = editThenStart({ page ->
            click(page, "File Base Session")
            type(page, "Filename (e.g. session.sh)", "hello.sh")
            type(page, "Path (e.g. /sdcard/Terminator)", dir.path)
        }) { it.kind == SessionKind.SCRIPT && it.scriptName == "hello.sh" && it.scriptDir == dir.path }
        awaitShown(script, "script5")
        main!!.pause().stop().destroy()
    }
}

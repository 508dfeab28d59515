/*
 * Checks that a profile edited in the settings' profile editor is what the next main-screen
 * session runs. editThenStart stores one profile, opens it in the settings activity, applies the
 * edit, and waits until the stored profile passes the given check. Only then does it close the
 * settings and start the main activity, returning the view model once a session is active. The
 * test calls it twice and destroys the main activity between the two rounds.
 */
package unnamed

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
import unnamed.Screens.await
import unnamed.Screens.click
import unnamed.Screens.rowOf
import unnamed.Screens.storeProfiles
import unnamed.Screens.type

/** A profile edited in the settings' profile editor is what the next session starts with. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditorTest {
    private val app = RuntimeEnvironment.getApplication() as TerminatorApp
    private var main: ActivityController<MainActivity>? = null

    // Stores one default profile, edits it in the settings' profile editor, then starts the main screen.
    private fun editThenStart(edit: () -> Unit, stored: (Config) -> Boolean): HostContext {
        // The command path /nonexistent/sh leaves the session nothing to run until an edit
        // replaces it.
        storeProfiles(Config("edit", "Before", SessionKind.COMMAND, null, "/nonexistent/sh", null, null, false, true, false, true, null))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        click("Sessions")
        click("Before")
        edit()
        @Suppress("UNCHECKED_CAST")
        await("the stored profile") { stored((runBlocking { app.sessionsStore.builder!!.first() } as List<Config>).single()) }
        settings.pause().stop().destroy()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = main!!.get().viewModel as HostContext
        Screens.awaitSession(viewModel)
        return viewModel
    }

    /**
     * Sessions are looked up under the profile's id, edit.
     */
    private fun awaitShown(viewModel: HostContext, text: String) = await(text) { rowOf(viewModel, "edit", text) >= 0 }

    @Test
    fun editedProfileIsWhatTheNextSessionRuns() {
        val edited = editThenStart({
            type("Session name", "Edited")
            type("Command path (e.g. /system/bin/su)", "/bin/sh")
        }) { it.name == "Edited" && it.shell == "/bin/sh" }
        assertEquals("Edited", ((edited.state.value as SessionState).entries.single() as SessionEntry).title)
        (edited.sessions["edit"] as TerminalSession).sendInput("echo ok$((1+1))\r")
        awaitShown(edited, "ok2")
        main!!.pause().stop().destroy()

        // A file-based profile runs Path/Filename. (In this test, not another: Compose's frame
        // dispatcher stays bound to the first test's main looper.)
        val dir = Files.createTempDirectory("scripts").toFile()
        // The file holds script$((2+3)), so script5 appears only if the script actually runs.
        File(dir, "hello.sh").apply { writeText("#!/bin/sh\necho script$((2+3))\n") }.setExecutable(true)
        val script = editThenStart({
            click("File Base Session")
            type("Filename (e.g. session.sh)", "hello.sh")
            type("Path (e.g. /sdcard/Terminator)", dir.path)
        }) { it.kind == SessionKind.SCRIPT && it.scriptName == "hello.sh" && it.scriptDir == dir.path }
        awaitShown(script, "script5")
        main!!.pause().stop().destroy()
    }
}

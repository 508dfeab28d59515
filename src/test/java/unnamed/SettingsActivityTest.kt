/*
 * Drives the settings screen the way a user would, by clicking visible texts and then waiting on
 * named conditions rather than asserting at once. After each click it reads the app's settings
 * store or sessions store to check what the click saved.
 */
package unnamed

import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.settings.SettingsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Screens.await
import unnamed.Screens.click
import unnamed.Screens.texts

/** Opening the settings as a user would: the page list, the theme page, a preset chip, back; the input and sessions pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so the page list is already
     * composed before any test clicks.
     */
    private val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun themePageFromTheListStoresAPreset() {
        await("the pages") { texts().containsAll(listOf("Appearance", "Input", "Theme")) }
        click("Theme")
        await("the theme page") {
            texts().containsAll(listOf("Solarized Dark", "Bright White", "Import theme file", "Text color (hex, e.g. #E6E6E6)"))
        }
        click("Solarized Dark")
        val store = (activity.application as TerminatorApp).settingsRepository
        var palette = ""
        // The await condition keeps the last string it read, so the assertion below compares the
        // stored colours with the scheme at index 1 of ThemePresets.schemes, which the test
        // expects to be the tapped chip.
        await("the palette") { runBlocking { store.observe(Settings.palette, "").first() }.also { palette = it }.isNotEmpty() }
        assertArrayEquals(ThemePresets.schemes.map { it as ColorScheme }[1].palette, TerminalPalette.parseColors(palette))
        // Back from the theme page has to return to the page list; the wait below fails if it
        // closes the activity instead.
        activity.onBackPressedDispatcher.onBackPressed()
        await("the page list") { texts().contains("Appearance") }
    }

    @Test
    fun inputPageStoresCursorBlinkAndTerm() {
        click("Input")
        await("the input page") { texts().containsAll(listOf("Cursor blink", "Follow program", "SECCOMP", "TERM: xterm-256color")) }
        click("Follow program")
        // The TERM row opens a list of choices, and the next click picks vt100 from it.
        click("TERM: xterm-256color")
        click("vt100")
        val store = (activity.application as TerminatorApp).settingsRepository
        await("the stored cursor blink and TERM") {
            // Each default passed to observe is the value shown before the clicks, so only a
            // stored write can make this condition true.
            runBlocking { store.observe(SettingKeys.modeKey, "OFF").first() } == "PROGRAM" &&
                runBlocking { store.observe(SettingKeys.termType, "xterm-256color").first() } == "vt100"
        }
        await("the TERM shown") { texts().contains("TERM: vt100") }
    }

    @Test
    fun deletingACloneLeavesTheOriginal() {
        // Seeds one profile so that the sessions page lists Shell.
        Screens.storeProfiles(Screens.shell)
        val store = (activity.application as TerminatorApp).sessionsStore
        // Re-reads the stored profiles on each call, so that every await check sees the latest
        // list.
        val profiles = { runBlocking { store.builder!!.first() } as List<*> }
        click("Sessions")
        click("Shell")
        click("Clone session")
        await("the clone") { profiles().size == 2 }
        click("Delete session")
        // Equality with the seeded profile shows the clone was removed and the original left
        // unchanged.
        await("the original alone") { profiles() == listOf(Screens.shell) }
    }
}

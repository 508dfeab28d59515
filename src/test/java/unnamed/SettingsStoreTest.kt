/*
 * Calls the settings actions and the colour page's handlers directly, with no screen composed.
 * Each test builds a handler, wires in the application's settings store and a coroutine scope,
 * invokes it, and reads the stored value back. The handlers launch their writes on the shared
 * scope, so stored first joins every child of that job before it reads. A direct read of the
 * store, as in the cursor-blink test's first check, skips that wait.
 */
package unnamed

import android.net.Uri
import com.weldenex.app.TerminatorApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings pages' actions and the colour page's handlers, through the app's one settings store. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val app = RuntimeEnvironment.getApplication() as TerminatorApp
    private val store = app.settingsRepository
    private val job = Job()
    /**
     * Every write the handlers launch becomes a child of job, which is what lets stored wait for
     * all of them.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Joins the writes launched so far, then returns the key's current value, or default when
     * nothing has been stored.
     */
    private fun <T> stored(key: androidx.datastore.preferences.core.Preferences.Key<T>, default: T): T = runBlocking {
        job.children.forEach { it.join() }
        store.observe(key, default).first()
    }

    /**
     * Builds a theme write action of the given kind that writes through the test scope and store;
     * kind 0 serves the preset chip and kind 1 the hex field below.
     */
    private fun action(kind: Int) = ThemeWriteAction(kind).also {
        it.scope = scope
        it.store = store
        it.palette = TerminalPalette.parseColors("")
    }

    @Test
    fun textSizeSliderStoresTheSize() {
        val action = SettingAction(1)
        action.scope = scope
        action.store = store
        action.invoke(20f)
        assertEquals(20f, stored(PrefKeys.fontSize, 14f))
    }

    @Test
    fun cursorBlinkRowsStoreTheirMode() {
        // Reading before the action shows the mode starts at its default, so a later PROGRAM can
        // only come from the action.
        assertEquals("OFF", runBlocking { store.observe(SettingKeys.modeKey, "OFF").first() })
        val action = OptionAction(5)
        action.scope = scope
        action.store = store
        action.invoke()
        assertEquals("PROGRAM", stored(SettingKeys.modeKey, "OFF"))
    }

    @Test
    fun pickedFontIsCopiedThenChosen() {
        // The picked file lives in the cache directory; the last assertion compares its bytes with
        // the copy at filesDir/custom_terminal_font.ttf.
        val font = File(app.cacheDir, "picked.ttf").apply { writeBytes(byteArrayOf(0, 1, 0, 0, 42)) }
        val callback = PickerCallback(0)
        callback.context = app
        callback.scope = scope
        callback.prefs = store
        callback.invoke(Uri.fromFile(font))
        // The family switches to Custom, and the picked URI is kept alongside the copied file.
        assertEquals("Custom", stored(PrefKeys.fontFamily, "Monospace"))
        assertEquals(Uri.fromFile(font).toString(), stored(PrefKeys.fontFileUri, ""))
        assertArrayEquals(font.readBytes(), File(app.filesDir, "custom_terminal_font.ttf").readBytes())
    }

    @Test
    fun solarizedDarkChipBecomesThePalette() {
        val solarized = (ThemePresets.schemes as List<*>).map { it as ColorScheme }.first { it.name == "Solarized Dark" }
        val chip = ChipTapHandler(2)
        chip.onSelect = action(0)
        chip.entry = solarized
        chip.invoke()
        // One chip tap through action kind 0 sets the palette, the primary colour and the theme
        // name; the name becomes Custom Palette, not the preset's own name.
        assertArrayEquals(solarized.palette, TerminalPalette.parseColors(stored(Settings.palette, "")))
        assertEquals(solarized.foreground, stored(Settings.schemePrimary, 0))
        assertEquals("Custom Palette", stored(Settings.themeName, "Material"))
    }

    @Test
    fun hexFieldStoresOnlyValidColours() {
        val field = ColorChangeHandler(0)
        field.state = SnapshotStates.A("#BF616A")
        field.onChange = action(1)
        field.index = 1
        val before = stored(Settings.palette, "")
        // An invalid hex value still updates the field's text but leaves the stored palette as it
        // was.
        field.invoke("#GG0000")
        assertEquals("#GG0000", field.state.value)
        assertEquals(before, stored(Settings.palette, ""))
        // A value without a leading # is accepted: FF0000 is stored as opaque 0xFFFF0000 at
        // palette index 1, the field's index.
        field.invoke("FF0000")
        assertEquals(0xFFFF0000.toInt(), TerminalPalette.parseColors(stored(Settings.palette, ""))[1])
    }

    @Test
    fun themeFileImportStoresItsColours() {
        val names = listOf("black", "red", "green", "yellow", "blue", "magenta", "cyan", "white")
        // The key Foreground is capitalised and the background value has no #; both are still
        // expected to be read by the import.
        val json = StringBuilder("{\"Foreground\": \"#DDDDDD\", \"background\": \"101010\"")
        // Each of the eight names gets a normal colour #0000ii and a bright one #0001ii; for
        // example, red at i=1 gives #000001 and brightRed gives #000101.
        names.forEachIndexed { i, n ->
            json.append(", \"$n\": \"#0000%02X\", \"bright${n.replaceFirstChar { it.uppercase() }}\": \"#0001%02X\"".format(i, i))
        }
        val file = File(app.cacheDir, "theme.json").apply { writeText(json.append("}").toString()) }
        val import = ThemeAndInputLambda(5)
        import.scope = scope
        import.context = app
        import.store = store
        import.resultState = SnapshotStates.A(null)
        import.detailState = SnapshotStates.A(null)
        import.invoke(Uri.fromFile(file))
        assertEquals("Import theme file", stored(Settings.themeName, "Material"))
        assertEquals(0xFFDDDDDD.toInt(), stored(ThemeKeys.IMPORTED_FOREGROUND, 0))
        assertEquals(0xFF101010.toInt(), stored(Settings.backgroundColor, 0))
        val palette = TerminalPalette.parseColors(stored(ThemeKeys.IMPORTED_PALETTE, ""))
        // Index 3 is yellow's normal colour and index 15 is brightWhite (i=7), so normal colours
        // fill indices 0..7 and bright ones 8..15.
        assertEquals(0xFF000003.toInt(), palette[3])
        assertEquals(0xFF000107.toInt(), palette[15])
        // A successful import sets the result message and leaves the detail state null.
        assertEquals("Theme imported", import.resultState!!.value)
        assertNull(import.detailState!!.value)
    }
}

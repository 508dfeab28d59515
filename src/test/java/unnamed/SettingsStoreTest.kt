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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings pages' actions, through the app's one settings store. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val app = RuntimeEnvironment.getApplication() as TerminatorApp
    private val store = app.settingsRepository
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.IO)

    private fun <T> stored(key: androidx.datastore.preferences.core.Preferences.Key<T>, default: T): T = runBlocking {
        job.children.forEach { it.join() }
        store.observe(key, default).first()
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
        assertEquals("OFF", runBlocking { store.observe(SettingKeys.modeKey, "OFF").first() })
        val action = OptionAction(5)
        action.scope = scope
        action.store = store
        action.invoke()
        assertEquals("PROGRAM", stored(SettingKeys.modeKey, "OFF"))
    }

    @Test
    fun pickedFontIsCopiedThenChosen() {
        val font = File(app.cacheDir, "picked.ttf").apply { writeBytes(byteArrayOf(0, 1, 0, 0, 42)) }
        val callback = PickerCallback(0)
        callback.context = app
        callback.scope = scope
        callback.prefs = store
        callback.invoke(Uri.fromFile(font))
        assertEquals("Custom", stored(PrefKeys.fontFamily, "Monospace"))
        assertEquals(Uri.fromFile(font).toString(), stored(PrefKeys.fontFileUri, ""))
        assertArrayEquals(font.readBytes(), File(app.filesDir, "custom_terminal_font.ttf").readBytes())
    }
}

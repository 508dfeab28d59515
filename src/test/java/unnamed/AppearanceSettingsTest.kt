/*
 * Drives the settings screen's appearance page through Compose semantics actions, then starts the
 * main screen and checks that it uses what was stored. The test sets the first slider to 20 and
 * picks the third font row. It then picks the custom font row and answers the document picker with
 * a copy of a host font, picks and clears a background image, and switches pinch zoom off. Each
 * step is polled until the settings repository holds the value. The settings activity is stopped
 * before the main activity is built, so the main screen reads the stored values. It must fit its
 * grid to the picked font at size 20 and ignore a pinch.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.MainActivity
import com.weldenex.app.ui.settings.SettingsActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.Screens.await
import unnamed.Screens.click
import unnamed.Screens.nodes
import unnamed.Screens.texts

/** The appearance page as a user sets it, then the main screen that uses what it stored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the main terminal measures its cells with the real font
class AppearanceSettingsTest {
    /**
     * The running test application: its settings repository is read back, and its cache and files
     * directories hold the test's files.
     */
    private val app = RuntimeEnvironment.getApplication() as TerminatorApp

    /**
     * Reads the current value once, by blocking on the first emission of the repository's flow, so
     * the await blocks can poll it after each action.
     */
    private fun <T> stored(key: Preferences.Key<T>, default: T) = runBlocking { app.settingsRepository.observe(key, default).first() }

    // The index-th control having key: the font rows' radio buttons, the sliders, the switch
    private fun control(key: SemanticsPropertyKey<*>, index: Int) = nodes().filter { key in it.config }[index].config

    // The document picker the page opened answers with the file, as a provider's content uri
    private fun pick(activity: Activity, file: File): String {
        // getUriForFile throws if no provider with this authority covers the cache directory.
        val uri = FileProvider.getUriForFile(app, "com.weldenex.app.fileprovider", file)
        var request: Intent? = null
        // nextStartedActivityForResult hands each started request out once, so its intent is kept
        // for the reply.
        await("the picker") { shadowOf(activity).nextStartedActivityForResult?.also { request = it.intent } != null }
        // Replies as a picker would, with RESULT_OK and the uri as data; the returned string is
        // the value the page is expected to store.
        shadowOf(activity).receiveResult(request!!, Activity.RESULT_OK, Intent().setData(uri))
        return uri.toString()
    }

    @Test
    fun appearancePageSettingsReachTheMainScreen() {
        // The main screen started later needs a stored profile to open a session.
        Screens.storeProfiles(Screens.shell)
        val font = File(app.cacheDir, "picked.ttf")
        // Takes the first .ttf found under the host's font directory; first() throws if the
        // machine has none installed.
        File("/usr/share/fonts").walk().first { it.extension == "ttf" }.copyTo(font)
        // Only the stored uri and the button labels are checked, so eight zero bytes stand in for
        // the picture.
        val image = File(app.cacheDir, "wall.png").apply { writeBytes(ByteArray(8)) }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        click("Appearance")
        await("the appearance page") { texts().containsAll(listOf("Serif Mono", "Text size: 14sp", "Pinch to zoom")) }
        // The first slider is the text size, which the page shows as 14sp by default.
        control(SemanticsActions.SetProgress, 0)[SemanticsActions.SetProgress].action!!(20f)
        // Selects the third font row; the await below shows that it is stored as Serif Mono.
        control(SemanticsProperties.Selected, 2)[SemanticsActions.OnClick].action!!()
        await("size 20 and Serif Mono") { stored(PrefKeys.fontSize, 14f) == 20f && stored(PrefKeys.fontFamily, "") == "Serif Mono" }
        // The fourth row is the custom font, and choosing it opens the document picker.
        control(SemanticsProperties.Selected, 3)[SemanticsActions.OnClick].action!!()
        val fontUri = pick(settings.get(), font)
        await("the custom font") { texts().contains("Custom (imported: picked.ttf)") }
        assertEquals(fontUri, stored(PrefKeys.fontFileUri, ""))
        // The imported font is copied into the files directory, and the copy is compared with the
        // picked file by length.
        assertEquals(font.length(), File(app.filesDir, "custom_terminal_font.ttf").length())
        click("Pick background image")
        val imageUri = pick(settings.get(), image)
        await("the image") { stored(PrefKeys.backgroundImage, "") == imageUri && texts().contains("Change background image") }
        click("Clear")
        // The default "?" keeps a missing key from passing: the check holds only once an empty
        // value is actually stored.
        await("no image") { stored(PrefKeys.backgroundImage, "?") == "" && texts().contains("Pick background image") }
        control(SemanticsProperties.ToggleableState, 0)[SemanticsActions.OnClick].action!!()
        await("pinch zoom off") { !stored(PrefKeys.pinchZoom, true) }
        // Settings is stopped here and destroyed only at the end, after the main activity is gone.
        settings.pause().stop()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = main.get().viewModel as HostContext
        val id = Screens.awaitPrompt(viewModel)
        // The grid is fitted to the picked font at size 20
        val cell = Paint().apply { typeface = Typeface.createFromFile(font); textSize = 20f }
        // Columns are the pane width divided by the width of "M", and rows are the height divided
        // by the font spacing, both truncated; for example, 1000 px at 11.5 px per cell gives 86
        // columns.
        fun fitted() = viewModel.screenOf(id)!!.columns == (viewModel.pixelWidth / cell.measureText("M")).toInt() &&
            viewModel.screenOf(id)!!.rows == (viewModel.pixelHeight / cell.fontSpacing).toInt()
        await("the grid of the custom font at 20") { fitted() }
        // Pinch zoom is off: a pinch leaves the size (and so the grid) as it was
        pinch(composeView(main.get().window.decorView)!!)
        // Fifty 20 ms steps give the main looper a second to act on the pinch.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // No weight was recorded for the session, so the pinch changed nothing.
        assertNull(Screens.stateOf(viewModel).weights[id])
        assertTrue(fitted())
        main.pause().stop().destroy()
        settings.destroy()
    }

    /**
     * Searches the view tree depth first for the first view that implements ViewRootForTest and
     * returns its view, or null if there is none.
     */
    private fun composeView(view: View): View? = (view as? ViewRootForTest)?.view
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    // Two fingers spread apart on the terminal
    private fun pinch(view: View) {
        // Every event shares this down time, so together they form one gesture.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, vararg xs: Float) {
            val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 150f; pressure = 1f; size = 1f } }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        // Places pointer index 1 into the action bits, so the down and up belong to the second
        // finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        send(MotionEvent.ACTION_DOWN, 100f)
        // The fingers start 40 px apart, at 100 and 140.
        send(MotionEvent.ACTION_POINTER_DOWN or second, 100f, 140f)
        // The move spreads them to 120 px apart, tripling the distance.
        send(MotionEvent.ACTION_MOVE, 60f, 180f)
        send(MotionEvent.ACTION_POINTER_UP or second, 60f, 180f)
        send(MotionEvent.ACTION_UP, 60f)
    }
}

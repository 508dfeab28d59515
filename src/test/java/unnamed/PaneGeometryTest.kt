package unnamed

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.Screens.await

/** A floating pane keeps the place and size it was dragged to (stored under its profile's name). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a pane measures its cells with the real font
@Config(qualifiers = "w800dp-h1000dp-mdpi") // room for the 360 × 480 px window and its resize handle
class PaneGeometryTest {
    private fun pane(viewModel: HostContext) = Screens.stateOf(viewModel).windows[0] as SessionWeight

    // The header's layout toggle: the first button after the pane count.
    private fun toggleLayout() {
        val nodes = Screens.nodes()
        val label = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "1 pane" } }
        nodes.drop(label).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
    }

    // A finger on the icon described by what, moved by (dx, dy) in ten steps and lifted. The screen is
    // laid out first: the test looper runs the frames' compositions but draws nothing, and Compose
    // lays out as it draws.
    private fun drag(activity: MainActivity, what: String, dx: Float, dy: Float) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        val node = Screens.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(what) }
        val start = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val moved = minOf(step, 10) / 10f
            val event = MotionEvent.obtain(down, down + step * 16L, action, start.x + dx * moved, start.y + dy * moved, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            root.view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun aMovedAndResizedFloatingPaneComesBackAtItsStoredPlaceAndSize() {
        Screens.storeProfiles(Screens.shell)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val viewModel = controller.get().viewModel as HostContext
            Screens.awaitSession(viewModel)
            viewModel.addPane("sh")
            await("the pane") { Screens.shows("1 pane") }
            toggleLayout()
            await("the floating window") { Screens.shows("Drag to move") }
            drag(controller.get(), "Drag to move", 60f, 40f)
            await("the move") { pane(viewModel).position != PaneGeometryStore.DEFAULT_POSITION }
            drag(controller.get(), "Drag to resize", 50f, 30f)
            await("the resize") { pane(viewModel).size != PaneGeometryStore.DEFAULT_SIZE }
            val moved = pane(viewModel)
            val app = RuntimeEnvironment.getApplication() as TerminatorApp
            await("the stored geometry") {
                val stored = runBlocking { PaneGeometryStore.readPaneGeometry(app, "Shell") }
                (stored.width as Offset).packedValue == moved.position && (stored.height as Size).packedValue == moved.size
            }

            // Recreated, and switched to tiling and back: the window is where it was left, not at the cascade's place
            controller.recreate()
            await("the pane") { Screens.shows("1 pane") }
            toggleLayout()
            await("tiling") { Screens.stateOf(viewModel).layoutMode == LayoutMode.Tiling }
            toggleLayout()
            await("the stored place and size") { pane(viewModel).position == moved.position && pane(viewModel).size == moved.size }
        } finally {
            controller.pause().stop().destroy()
        }
    }
}

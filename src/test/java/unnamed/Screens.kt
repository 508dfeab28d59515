package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.weldenex.app.TerminatorApp
import java.time.Duration
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * What the screen tests share: a stored shell profile, waiting on the main looper, the semantics
 * nodes of every window (an activity's, its popups' and dialogs'), clicks and typing on them.
 */
object Screens : InfiniteAnimationPolicy {
    @JvmField val shell = Config("sh", "Shell", SessionKind.COMMAND, null, "/bin/sh", null, null, false, true, false, true, null)

    // The DataStore is one per test process: these profiles replace what earlier tests stored.
    @JvmStatic fun storeProfiles(vararg profiles: Config) {
        val app = RuntimeEnvironment.getApplication() as TerminatorApp
        runBlocking { app.sessionsStore.load { profiles.toList() } }
    }

    // Runs the main looper, its clock moving on so that Compose gets its frames, until condition holds.
    @JvmStatic fun await(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @JvmStatic fun stateOf(viewModel: HostContext) = viewModel.state.value as SessionState

    // The active session's id, once there is one.
    @JvmStatic fun awaitSession(viewModel: HostContext): String {
        await("the session") { stateOf(viewModel).activeId != null }
        return stateOf(viewModel).activeId!!
    }

    // The active session's id, once its shell shows a prompt on the first row.
    @JvmStatic fun awaitPrompt(viewModel: HostContext): String {
        val id = awaitSession(viewModel)
        await("the prompt") { viewModel.screenOf(id)?.toText(0, 0)?.trim()?.matches(Regex(".*[\$#]")) == true }
        return id
    }

    // The first row of the session's screen that shows text, or -1.
    @JvmStatic fun rowOf(viewModel: HostContext, id: String, text: String): Int {
        val screen = viewModel.screenOf(id) ?: return -1
        return (0 until screen.rows).firstOrNull { screen.toText(it, 0).contains(text) } ?: -1
    }

    @JvmStatic fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let(::listOf)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }.orEmpty()
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").flatMap(::roots)
            .forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    @JvmStatic fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    // A text shown (also in a field), or an icon described by it.
    @JvmStatic fun shows(text: String) = nodes().any { showing(it, text) }

    private fun showing(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

    // The node showing text, or its nearest ancestor that has the action.
    private fun <T> action(text: String, action: SemanticsPropertyKey<T>): T {
        await("$text on the screen") { shows(text) }
        var node: SemanticsNode? = nodes().first { showing(it, text) }
        while (node!!.config.getOrNull(action) == null) node = node.parent
        return node.config[action]
    }

    @JvmStatic fun click(text: String) {
        action(text, SemanticsActions.OnClick).action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Text typed into the field labelled label.
    @JvmStatic fun type(label: String, text: String) {
        action(label, SemanticsActions.SetText).action!!(AnnotatedString(text))
    }

    // Endless animations wait forever: an open popup asks for a frame on every frame to poll its
    // place, which never lets the test's looper go idle.
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()

    @OptIn(InternalComposeUiApi::class)
    @JvmStatic fun stopEndlessAnimations() =
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(this) }

    // Flips the first switch after the text label (a switch beside its label).
    @JvmStatic fun toggle(label: String) {
        await("$label on the screen") { shows(label) }
        nodes().dropWhile { !showing(it, label) }.first { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A touch-screen event of the gesture that went down at downTime, at (x, y) on view, at time
    @JvmStatic @JvmOverloads
    fun touch(view: View, downTime: Long, action: Int, x: Float, y: Float, time: Long = SystemClock.uptimeMillis()) {
        val event = MotionEvent.obtain(downTime, time, action, x, y, 0)
        event.source = InputDevice.SOURCE_TOUCHSCREEN
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}

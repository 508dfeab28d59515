package unnamed

import androidx.compose.ui.text.AnnotatedString
import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Keyed on the selection: the selected text, read from the active session's screen as scrolled,
 * goes to the clipboard, and the menu shows while text is selected and hides when the selection is
 * gone, as SelectionMenuEffect does for a pane.
 */
class SelectionClipboardEffect(
    private val viewState: PaneViewState,
    private val position: ContextMenuAnchor,
    private val activeId: String?,
    private val clipboard: xo,
    private val activity: MainActivity,
    private val menuShown: MutableStateRef,
    continuation: Any?,
    kind: Int,
) : EffectLambda(), TwoArgCallback {
    override suspend fun run(scope: CoroutineScope) {
        val selected = viewState.lines.size >= 2
        if (selected && activeId != null) {
            val viewModel = activity.getViewModel() as HostContext
            val text = viewState.selectedText(viewModel.screenOf(activeId), (viewModel.state.value as SessionState).scrollOffset)
            if (text.isNotEmpty()) clipboard.setText(AnnotatedString(text))
        }
        menuShown.value = selected
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = super<EffectLambda>.invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
}

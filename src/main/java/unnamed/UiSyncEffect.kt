package unnamed

import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The root content's effect keyed on the current session, whether any is open and two of the
 * screen's flags: the activity's title follows the current session's (recents show it).
 */
class UiSyncEffect(
    private val activity: MainActivity,
    private val uiState: MutableStateRef,
    private val colorSchemeState: MutableStateRef,
    private val toolbarExpanded: MutableStateRef,
    private val theme: MutableStateRef,
    continuation: Any?,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        val current = (uiState.value as MainUiState).current ?: return
        activity.title = activity.getViewModel().titleOf(current)
    }
}

package unnamed

import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The root content's effect keyed on the current session, whether any is open and two of the
 * screen's flags: the activity's title follows the current session's (recents show it).
 */
class UiSyncEffect(
    private val activity: MainActivity,
    private val uiState: v71,
    private val colorSchemeState: v71,
    private val toolbarExpanded: v71,
    private val theme: v71,
    continuation: Any?,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        val current = (uiState.value as MainUiState).current ?: return
        activity.title = activity.getViewModel().titleOf(current)
    }
}

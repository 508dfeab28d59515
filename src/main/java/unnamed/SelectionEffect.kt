package unnamed

import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The root content's effect keyed on the selected session: fontSize takes that session's own font
 * size (its zoom), null when it has none, so the screen falls back to the setting.
 */
class SelectionEffect(
    private val uiState: MutableStateRef,
    private val font: MutableStateRef,
    private val activity: MainActivity,
    private val fontSize: MutableStateRef,
    private val customColor: MutableStateRef,
    continuation: Any?,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        val state = uiState.value as SessionStateFields
        fontSize.value = state.c?.let { state.g[it] }
    }
}

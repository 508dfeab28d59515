package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Case 2 (keyed on the scroll row): the selection flag follows the view state, so a selection
 * that scrolling cleared is no longer shown as active. Case 3 (keyed on the display mode): a new
 * display mode starts at the live screen (scroll row 0).
 */
class StateSyncEffect(private val first: Any?, private val second: Any?, continuation: Any?, private val kind: Int) :
    EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        if (kind == 2) {
            (second as MutState).value = (first as TerminalViewState).lines.isNotEmpty()
        } else {
            (second as IntState).intValue = 0
        }
    }
}

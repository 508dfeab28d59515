package unnamed

import kotlinx.coroutines.CoroutineScope

/** Keyed on the session: a pane that shows another session drops the old selection. */
class ViewStateEffect(private val viewState: TerminalViewState, continuation: Any?, kind: Int) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        viewState.clear()
    }
}

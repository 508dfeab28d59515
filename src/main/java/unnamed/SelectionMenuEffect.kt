package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Keyed on the selection: the context menu is shown while something is selected and hidden when
 * the selection is gone.
 */
class SelectionMenuEffect(
    private val viewState: TerminalViewState,
    private val position: ScrollPos,
    private val onCopy: Fn0?,
    private val onPaste: Fn0?,
    private val onSelectAll: Fn0?,
    private val clipboard: ClipboardAccess,
    private val onCopyText: Fn1?,
    private val scrollRow: IntState,
    private val menuVisible: MutState,
    continuation: Any?,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        menuVisible.value = viewState.lines.isNotEmpty()
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * After a font size change the grid is measured again: the last pane size (kept in resizeCells)
 * divided by the new cell size gives the columns and rows reported to onSizeChanged.
 */
class FontChangeEffect(
    private val metrics: ReadState,
    private val onSizeChanged: ReadState,
    private val zoomOverride: MutState,
    private val resizeCells: MutState,
    private val fontChanged: MutState,
    continuation: Any?,
    kind: Int,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        if (fontChanged.value != true) return
        fontChanged.value = false
        val size = resizeCells.value as? IntArray ?: return
        PaneSizes.report(metrics, onSizeChanged, size[0], size[1])
    }
}

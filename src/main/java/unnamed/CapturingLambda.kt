package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.unit.IntSize

/**
 * Case 4 (a pane's DisposableEffect, keyed on the session): onAttach(sessionId, terminal) when the
 * pane shows the session, onDetach(sessionId) when it stops. Case 3 (the body's onSizeChanged):
 * keeps the pixel size (in resizeCells) and, unless a resize drag is running, reports the columns
 * and rows that fit.
 */
class CapturingLambda(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val f: Any?,
    private val kind: Int,
) : Fn1 {
    override fun invoke(p1: Any?): Any? {
        if (kind == 4) {
            val sessionId = b
            (a as Fn2?)?.invoke(sessionId, d)
            val onDetach = f as Fn1?
            return object : DisposableEffectResult {
                override fun dispose() {
                    onDetach?.invoke(sessionId)
                }
            }
        }
        val size = p1 as IntSize
        val resizing = a as ReadState
        (e as MutState).value = intArrayOf(size.width, size.height)
        if (resizing.value != true) {
            PaneSizes.report(b as ReadState, c as ReadState, size.width, size.height)
        }
        return Unit
    }
}

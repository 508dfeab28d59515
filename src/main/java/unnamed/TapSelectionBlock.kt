package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.weldenex.app.ui.MainActivity

/**
 * ActivityPointerHandler kind 0 on the main terminal, run inside awaitPointerEventScope: each
 * gesture in turn goes through NavigationRouteCoroutine (selection handles, double-tap word,
 * long-press drag selection, a tap clears the selection or opens the hyperlink under it) on the
 * active session's screen, with the cell size the screen measured. Written as its own state
 * machine, since pointer waits may only be called on the pointer scope: each call runs a copy that
 * loops over gestures and is the continuation of the one it runs. The last tap's time and place
 * live as long as that copy, so the next gesture can be a double tap.
 */
class TapSelectionBlock(
    private val terminalState: PaneViewState,
    private val activity: MainActivity,
    private val cellSizeState: MutableState<*>,
    completion: TaskContinuation?,
    private val kind: Int,
) : SuspendBody(completion), Callable2 {
    private val lastTapNanos = mutableLongStateOf(0L)
    private val lastTapX = mutableFloatStateOf(0f)
    private val lastTapY = mutableFloatStateOf(0f)
    private val pressedLinkCell = mutableStateOf<Any?>(null)
    private var scope: CoroutineScope2? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as TaskContinuation, p1) as TapSelectionBlock).invokeSuspend(UnitResult.INSTANCE)

    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        val copy = TapSelectionBlock(terminalState, activity, cellSizeState, completion, kind)
        copy.scope = value as CoroutineScope2
        return copy
    }

    // Resumed with the end of a gesture (or of an event without a screen): the next one starts.
    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val pointerScope = scope!!
        val viewModel = activity.getViewModel() as HostContext
        val scrollRow = derivedStateOf<Any?> { (viewModel.state.value as SessionStateFields).e() }
        while (true) {
            val screen = viewModel.currentScreen()
            val outcome = if (screen == null) {
                // Without a session there is nothing to select on: the event passes by.
                CoroutineHelper.awaitEvent(pointerScope, this)
            } else {
                val cellSize = cellSizeState.value as CellSizePair
                NavigationRouteCoroutine((cellSize.e as Number).toFloat(), pointerScope, terminalState, screen, scrollRow,
                    lastTapNanos, pointerScope.viewConfiguration, lastTapX, (cellSize.d as Number).toFloat(), lastTapY,
                    false, activity, pressedLinkCell, this).invoke(pointerScope, this)
            }
            if (outcome === SuspendState.COROUTINE_SUSPENDED) {
                return outcome
            }
        }
    }
}

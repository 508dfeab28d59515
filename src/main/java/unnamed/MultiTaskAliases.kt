package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

// The names MultiTaskSuspendLambda.kt gives library types and the app's own ones.

typealias MutableValue<T> = MutableState<T>

typealias ValueCollector = FlowCollector<Any?>

// The window's recomposer, which a ComposeView's composition hangs from.
typealias CompositionParent = Recomposer

val Recomposer.effectContext: CoroutineContext
    get() = effectCoroutineContext

// The row-shift step's interpolator is the pane's selection (TerminalViewState).
fun Interpolator.isActive(): Boolean = (this as TerminalViewState).isActive()

fun Interpolator.isBusy(): Boolean = (this as TerminalViewState).isBusy()

fun Interpolator.reset() = (this as TerminalViewState).reset()

fun Interpolator.shiftBy(rows: Int) = (this as TerminalViewState).shiftBy(rows)

fun Interpolator.update(grid: GridBuffer, scrollRow: Int) = (this as TerminalViewState).update(grid, scrollRow)

// The animation timer's names for the frame shown and the loops left.
var AnimationState.frame: Int
    get() = currentFrame
    set(value) {
        currentFrame = value
    }

var AnimationState.loopsLeft: Int
    get() = loops
    set(value) {
        loops = value
    }

// A frame's number and the time it is shown.
val AnimationFrame.index: Int
    get() = number

val AnimationFrame.durationMs: Int
    get() = gap

// The key repeat's name for invoke.
fun ContinuationInvoker.sendKey(key: VirtualKey): Any? = invoke(key)

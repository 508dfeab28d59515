package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/** The canvas TerminalRenderer draws into; a new revision or renderer draws it again. */
@Composable
fun TerminalCanvasView(modifier: Modifier, renderer: TerminalRenderer, revision: Int) {
    Canvas(modifier) {
        revision
        renderer.draw(this)
    }
}

/** The cursor's blink phase: on, then off and on again every half second while the view is shown. */
@Composable
fun blinkPhase(): MutableState<Any?> {
    val phase = remember { mutableStateOf<Any?>(true) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(500)
            phase.value = !(phase.value as Boolean)
        }
    }
    return phase
}

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The canvas TerminalRenderer draws into; a new revision or renderer draws it again. */
@Composable
fun TerminalCanvasView(modifier: Modifier, renderer: TerminalRenderer, revision: Int) {
    Canvas(modifier) {
        revision
        renderer.draw(this)
    }
}

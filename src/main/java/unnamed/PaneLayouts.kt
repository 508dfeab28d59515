package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.weldenex.app.ui.MainActivity

// The bodies of GridLayoutContent and SplitLayoutContent. A pane finds its screen, title and font
// size in the activity's view model (HostContext); the layout's callbacks get the pane's session id.

private class Bound(private val action: () -> Any?) : Fn0 {
    override fun invoke(): Any? = action()
}

private class Bound1(private val action: (Any?) -> Any?) : Fn1 {
    override fun invoke(p1: Any?): Any? = action(p1)
}

private class Bound3(private val action: (Any?, Any?, Any?) -> Any?) : Fn3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = action(p1, p2, p3)
}

// The activity's own view model (keyed SessionViewModel there): a provider asked for HostContext would make a
// second, empty one
@Composable
private fun host(): HostContext? = (LocalContext.current as? MainActivity)?.getViewModel() as HostContext?

/** One pane of either layout, with the layout's callbacks bound to the pane's session. */
@Composable
private fun Pane(p: PaneSet, id: String, modifier: Modifier, floating: Boolean) {
    val host = host()
    val state = host?.state?.value as? SessionState
    val entry = state?.entries?.firstOrNull { (it as SessionEntry).id == id } as SessionEntry?
    // MainActivity's slot 11 (PaneFontSize) is the pane's font size: its session's own zoom, else the setting
    val fontSize = (p.onInput?.invoke(id) as? Number)?.toFloat() ?: 14f
    val density = LocalDensity.current.density
    TerminalUtils.terminalPane(
        id, entry?.title ?: id, id == p.focusedId, host?.screenOf(id), Bound { p.onFocus?.invoke(id) },
        p.cursorStyle, p.theme, p.typeface, fontSize, p.selectionEnabled,
        // The pane's typed text goes to slot 15 (PaneKeyHandler: with the latched Ctrl/Alt, to this pane's session)
        Bound1 { text -> p.onResize?.invoke(id, text) },
        p.onCopy, Bound { p.onFocus?.invoke(id) }, Bound { p.onClose?.invoke(id) },
        // The grid's content gets no slot 20 (PaneSessionCallback 3, the floating layout's onKey), so both layouts
        // resize the pane's session on the view model as PaneSessionCallback 3 does
        Bound3 { columns, rows, pixels ->
            val size = pixels as IntArray
            host?.resizeSession(id, columns as Int, rows as Int, size[0], size[1])
        },
        p.onZoom, density, floating, UiModifier(modifier), Bound { p.onFocus?.invoke(id) },
        Bound1 { offset -> p.onDrag?.invoke(id, (offset as Offset).x, offset.y, 0) },
        Bound1 { offset -> p.onDrag?.invoke(id, (offset as Offset).x, offset.y, 1) },
        Bound { p.onFocus?.invoke(id) }, null,
        Bound3 { event, column, row -> p.onMouse?.invoke(id, intArrayOf(event as Int, column as Int, row as Int)) },
        null, Bound { p.onPaste?.invoke(id) }, true, Bound { p.onSelectAll?.invoke(id) }, p.cursorBlink, true,
        p.blinkInterval, p.onImeShown, p.onImeHidden, p.onAttach, p.onUnregister,
        UiComposer.of(currentComposer), 0, 0,
    )
}

/** Tiling: rows × columns of panes with draggable dividers that trade weight between neighbours. */
@Composable
fun PaneGrid(p: GridLayoutContent) {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val composer = UiComposer.of(currentComposer)
    Column(Modifier.fillMaxSize().onSizeChanged { size = it }) {
        for (r in 0 until p.rows) {
            Row(Modifier.weight((p.rowWeights[r] as Number).toFloat())) {
                for (c in 0 until p.columns) {
                    val index = r * p.columns + c
                    val cell = Modifier.weight((p.columnWeights[c] as Number).toFloat()).fillMaxSize()
                    if (index < p.sessions.size) {
                        Box(cell) { Pane(p, (p.sessions[index] as SessionWeight).id, Modifier.fillMaxSize(), false) }
                    } else {
                        Spacer(cell)
                    }
                    if (c < p.columns - 1) {
                        TerminalUtils.paneDivider(true, Bound1 { dx ->
                            if (size.width > 0) TerminalUtils.adjustAdjacentWeights(p.columnWeights, c, dx as Float / size.width, 0.1f)
                        }, composer, 0)
                    }
                }
            }
            if (r < p.rows - 1) {
                TerminalUtils.paneDivider(false, Bound1 { dy ->
                    if (size.height > 0) TerminalUtils.adjustAdjacentWeights(p.rowWeights, r, dy as Float / size.height, 0.1f)
                }, composer, 0)
            }
        }
    }
}

/** Floating: each pane as a window at its position and size, stacked by zOrder. */
@Composable
fun PaneWindows(p: SplitLayoutContent) {
    val density = LocalDensity.current
    Box(Modifier.fillMaxSize()) {
        for (item in p.sessions.sortedBy { (it as SessionWeight).zOrder }) {
            val pane = item as SessionWeight
            val x = Float.fromBits((pane.position ushr 32).toInt())
            val y = Float.fromBits(pane.position.toInt())
            val width = Float.fromBits((pane.size ushr 32).toInt())
            val height = Float.fromBits(pane.size.toInt())
            val modifier = Modifier.offset { IntOffset(x.toInt(), y.toInt()) }
                .size(with(density) { width.toDp() }.coerceAtLeast(48.dp), with(density) { height.toDp() }.coerceAtLeast(48.dp))
            Pane(p, pane.id, modifier, true)
        }
    }
}

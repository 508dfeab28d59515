/*
 * Draws the split screen's Compose pieces: a drag bar between the panes, the split session's pane
 * with its header, terminal canvas, gestures and menu, and a dialog listing sessions to pick from.
 * All three report through callback objects passed in and keep no app state of their own.
 * SplitPane keeps only a menu flag and a PaneViewState, both remembered per splitId, so switching
 * the split session resets them. A tap becomes a press and release pair at the cell under the
 * finger, which cellOf works out from the pane size and the grid.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.dp

// The main screen's split composables (PaddingAndScroll.i, PaddingAndScroll.j) and its session picker (OutlinedTextFields.f).

/** The bar between the active and the split session: dragging it hands (dy, screen height) on. */
@Composable
internal fun SplitDivider(onDrag: TwoArgCallback, onDragStart: NoArgCallback, onDragEnd: NoArgCallback) {
    // pointerInput below is keyed on Unit, so the drag handler keeps the height read when it first
    // started, even if later compositions read a new one.
    val height = LocalWindowInfo.current.containerSize.height.toFloat()
    Box(
        Modifier.fillMaxWidth().height(8.dp).background(MaterialTheme.colorScheme.outlineVariant)
            .pointerInput(Unit) {
                // A cancel is routed to onDragEnd too, so each onDragStart is followed by exactly
                // one end call.
                detectVerticalDragGestures(
                    onDragStart = { onDragStart.invoke() },
                    onDragEnd = { onDragEnd.invoke() },
                    onDragCancel = { onDragEnd.invoke() },
                ) { change, dy ->
                    change.consume()
                    // dy is this event's change in px, not the total since the start: three moves
                    // of 4 px give three calls, each with 4.
                    onDrag.invoke(dy, height)
                }
            }
    )
}

/**
 * The split session under the divider: its terminal, a tap focuses it (and reports a click when
 * the program asked for the mouse), a long press opens its menu, a vertical drag scrolls it.
 */
@Composable
internal fun SplitPane(
    weight: ModifierRef, splitId: String, screen: TerminalScreen?, revision: Int, theme: TerminalColors, typeface: Typeface, fontSize: Float,
    focused: Boolean, onFocus: NoArgCallback, onClose: NoArgCallback, imeShown: Boolean, onScroll: NoArgCallback, onScrollEnd: NoArgCallback,
    onScrollBy: Fn3, scrollback: Int, menu: MenuActions, onShowKeyboard: NoArgCallback, inputEnabled: Boolean, onTap: OneArgCallback,
    compact: Boolean, dragging: Boolean, onMouse: Fn3, cursorVisible: Boolean,
) {
    // Keyed on splitId: showing another session starts with the menu closed and a fresh
    // PaneViewState.
    var menuShown by remember(splitId) { mutableStateOf(false) }
    val viewState = remember(splitId) { PaneViewState() }
    val scheme = MaterialTheme.colorScheme
    Column(ModifierRef.unwrap(weight).fillMaxWidth()) {
        // Compact mode drops only the header row with the title and close button; tap-to-focus and
        // the long-press menu stay.
        if (!compact) {
            Box(Modifier.fillMaxWidth().background(if (focused) scheme.primaryContainer else scheme.surfaceVariant)) {
                Text(splitId, Modifier.padding(horizontal = 8.dp).clickable { onFocus.invoke() },
                    style = MaterialTheme.typography.labelMedium)
                // Inside the Box both children start at the same corner, so the 120 dp start
                // padding places the close button past the title.
                TextButton(onClick = { onClose.invoke() }, Modifier.padding(start = 120.dp).height(28.dp)) {
                    Text("\u00d7")
                }
            }
        }
        Box(
            Modifier.weight(1f).fillMaxWidth().clipToBounds()
                .pointerInput(splitId, inputEnabled) {
                    detectTapGestures(
                        onTap = { offset ->
                            onFocus.invoke()
                            onTap.invoke(offset)
                            if (inputEnabled && !imeShown) onShowKeyboard.invoke()
                            val cell = cellOf(offset.x, offset.y, size.width, size.height, screen)
                            if (cell != null) {
                                // A tap is reported as a press followed by a release at the same
                                // cell; onMouse decides whether the program gets them.
                                onMouse.invoke(MouseEventType.PRESS, cell.first, cell.second)
                                onMouse.invoke(MouseEventType.RELEASE, cell.first, cell.second)
                            }
                        },
                        onLongPress = { menuShown = true },
                    )
                }
                .pointerInput(splitId) {
                    // Falls back to 24 rows when screen is not a GridBuffer; the count is read
                    // once when the handler starts, since the key is only splitId.
                    val rows = (screen as? GridBuffer)?.getRowCount() ?: 24
                    detectVerticalDragGestures(
                        onDragStart = { onScroll.invoke() },
                        onDragEnd = { onScrollEnd.invoke() },
                        onDragCancel = { onScrollEnd.invoke() },
                    ) { change, dy ->
                        change.consume()
                        // The second argument is one row's height in px: a 480 px pane with 24
                        // rows gives 20, so a handler that divides dy by it, as SplitPaneGesture
                        // kind 0 does, scrolls 2 rows for a 40 px drag.
                        onScrollBy.invoke(dy, size.height.toFloat() / rows, null)
                    }
                }
        ) {
            // Without a screen only the menu is composed.
            if (screen != null) {
                // The selection colour is the primary colour at 25% alpha, and the cursor colour
                // is primary at full alpha.
                TerminalCanvasAdapter.a(screen, theme, typeface, fontSize, revision, 1f, scrollback, viewState,
                    scheme.primary.copy(alpha = 0.25f).toArgb(), scheme.primary.toArgb(), cursorVisible,
                    ModifierRef.of(Modifier.fillMaxSize()), null, dragging, ComposerBridge(currentComposer), 0, 0, 0)
            }
            // The menu is composed on every pass and menuShown decides whether it shows; the
            // Closer sets the flag back to false.
            DocumentPickerContract.l(menuShown, menu, Closer { menuShown = false }, ComposerBridge(currentComposer), 0)
        }
    }
}

// The terminal cell under a point, for the mouse report (column and row from 0)
private fun cellOf(x: Float, y: Float, width: Int, height: Int, screen: TerminalScreen?): Pair<Int, Int>? {
    val grid = screen as? GridBuffer ?: return null
    val columns = grid.getColumnCount()
    val rows = grid.getRowCount()
    // Zero or negative sizes give no cell, which keeps the fractions below finite.
    if (width <= 0 || height <= 0 || columns <= 0 || rows <= 0) return null
    // Scales the point's share of the pane to the grid and clamps it: x = 500 in a 1000 px pane of
    // 80 columns gives column 40, and x = 1000 would give 80, clamped to 79.
    val column = (x / width * columns).toInt().coerceIn(0, columns - 1)
    val row = (y / height * rows).toInt().coerceIn(0, rows - 1)
    return column to row
}

/**
 * Adapts a Kotlin lambda to NoArgCallback: a runs the lambda and returns Unit.
 */
private class Closer(private val action: () -> Unit) : NoArgCallback {
    override fun a(): Any? {
        action()
        return Unit
    }
}

/** Lists the sessions (display title, else id); picking one hands its id on and the caller closes. */
@Composable
internal fun SessionPicker(onDismiss: NoArgCallback, onPick: OneArgCallback, sessions: List<*>) {
    // confirmButton is empty, so tapping a row is the only way to choose, and Cancel or dismissing
    // only calls onDismiss.
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("Cancel") } },
        text = {
            LazyColumn {
                // Each item is cast to SessionEntryFields and throws if it is anything else; the
                // row shows c when non-null, else a, and onPick always gets a.
                items(sessions) { item ->
                    val entry = item as SessionEntryFields
                    Text(
                        entry.c ?: entry.a,
                        Modifier.fillMaxWidth().clickable { onPick.invoke(entry.a) }.padding(12.dp),
                    )
                }
            }
        },
    )
}

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The drawer: a scrim that dismisses it, and a panel with the open sessions, the profiles and the
 * close-all and settings buttons. DrawerContent's fields carry sessionDrawer's parameter names, but
 * hold what MainActivity passes in those places (see DrawerContent): a session row is focused by a
 * tap and has its close, rename and make-active buttons, then split, add-pane and remove buttons;
 * a profile is opened by a tap (a new session of it), switched on or off by a long press and
 * removed from its menu button.
 */
@Composable
fun DrawerPanel(content: DrawerContent) {
    val composer = UiComposer.of(currentComposer)
    val noOp = IndexedFactory(27)
    Row(Modifier.fillMaxSize()) {
        Surface(
            Modifier.fillMaxHeight().width(if (content.compact) 320.dp else 260.dp),
            tonalElevation = 2.dp,
        ) {
            Column(Modifier.fillMaxHeight().verticalScroll(rememberScrollState())) {
                for (item in content.profiles ?: emptyList<Any?>()) {
                    val session = item as SessionEntry
                    val id = session.id
                    TerminalUtils.sessionRow(
                        session, null, id == content.activeSessionId, session.pinned,
                        DrawerAction { content.onRenameSession?.invoke(id) },
                        DrawerAction { content.onCloseSession?.invoke(id) },
                        DrawerAction { content.onSelectProfile?.invoke(id) },
                        DrawerAction { content.onDeleteProfile?.invoke(id) },
                        null, null, false, noOp, false, composer, 0,
                    )
                    Row(Modifier.padding(start = 8.dp)) {
                        if (content.selectionMode) {
                            val split = if (id == content.searchQuery) "Close split screen" else "Open split screen"
                            DrawerButton(ActionIcons.splitScreen().vector, split) { content.onSearchChange?.invoke(id) }
                        }
                        if (content.selectedIds?.contains(id) != true) {
                            DrawerButton(TerminalUtils.getAddIcon().vector, "Add pane") { content.onToggleSelected?.invoke(id) }
                        }
                        DrawerButton(MenuIcons.delete.vector, "Remove session") { content.onEditProfile?.invoke(id) }
                    }
                }
                HorizontalDivider()
                for (item in content.sessions) {
                    val profile = item as Config
                    TerminalUtils.profileRow(
                        profile,
                        DrawerAction { content.onSelectSession.invoke(profile) },
                        DrawerAction { content.onImportProfile.invoke(profile.copy(enabled = !profile.enabled)) },
                        DrawerAction { content.onExportProfile.invoke(profile) },
                        composer, 0,
                    )
                }
                HorizontalDivider()
                Row {
                    DrawerButton(AppIcons.close.vector, "Close all sessions") { content.onNewSession?.invoke() }
                    DrawerButton(AppIcons.moreVert.vector, "Settings") { content.onSettings.invoke() }
                }
            }
        }
        Box(
            Modifier.weight(1f).fillMaxHeight().background(Color.Black.copy(alpha = 0.32f))
                .clickable { content.onDismiss.invoke() }
        )
    }
}

@Composable
private fun DrawerButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(icon, description) }
}

/** A drawer callback bound to its session or profile. */
private class DrawerAction(private val action: () -> Unit) : Fn0 {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The drawer: a scrim that dismisses it, and a panel with the search field, the sessions (with
 * check boxes in selection mode), the new-session and settings buttons and, when shown, the
 * profiles. A profile is opened by a tap, edited by a long press and deleted from its menu button.
 */
@Composable
fun DrawerPanel(content: DrawerContent) {
    val composer = UiComposer.of(currentComposer)
    val noOp = IndexedFactory(27)
    Row(Modifier.fillMaxSize()) {
        Surface(
            Modifier.fillMaxHeight().width(if (content.compact) 260.dp else 320.dp),
            tonalElevation = 2.dp,
        ) {
            Column(Modifier.fillMaxHeight().verticalScroll(rememberScrollState())) {
                val onSearch = content.onSearchChange
                if (onSearch != null) {
                    OutlinedTextField(
                        value = content.searchQuery ?: "",
                        onValueChange = { onSearch.invoke(it) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth().padding(8.dp),
                    )
                }
                val query = content.searchQuery ?: ""
                for (item in content.sessions) {
                    val session = item as SessionEntry
                    if (query.isNotBlank() && !(session.title ?: "").contains(query, ignoreCase = true)) continue
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        if (content.selectionMode) {
                            Checkbox(
                                checked = content.selectedIds?.contains(session.id) == true,
                                onCheckedChange = { content.onToggleSelected?.invoke(session.id) },
                            )
                        }
                        Box(Modifier.weight(1f)) {
                            TerminalUtils.sessionRow(
                                session, null, session.id == content.activeSessionId, session.pinned,
                                DrawerAction { content.onSelectSession?.invoke(session.id) },
                                DrawerAction { content.onCloseSession?.invoke(session.id) },
                                noOp, DrawerAction { content.onRenameSession?.invoke(session.id) },
                                null, null, false, noOp, false, composer, 0,
                            )
                        }
                    }
                }
                HorizontalDivider()
                Row {
                    IconButton(onClick = { content.onNewSession?.invoke() }) { Icon(TerminalUtils.getAddIcon().vector, null) }
                    IconButton(onClick = { content.onSettings?.invoke() }) { Icon(AppIcons.moreVert.vector, null) }
                }
                if (content.showProfiles) {
                    HorizontalDivider()
                    for (item in content.profiles ?: emptyList<Any?>()) {
                        val profile = item as Config
                        TerminalUtils.profileRow(
                            profile,
                            DrawerAction { content.onSelectProfile?.invoke(profile) },
                            DrawerAction { content.onEditProfile?.invoke(profile) },
                            DrawerAction { content.onDeleteProfile?.invoke(profile) },
                            composer, 0,
                        )
                    }
                }
            }
        }
        Box(
            Modifier.weight(1f).fillMaxHeight().background(Color.Black.copy(alpha = 0.32f))
                .clickable { content.onDismiss?.invoke() }
        )
    }
}

/** A drawer callback bound to its session or profile. */
private class DrawerAction(private val action: () -> Unit) : Fn0 {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}

/*
 * Hosts every settings screen in one Compose activity, switching among them with a saveable Page
 * value. SettingsPages picks the page and routes back presses: inside a page back returns to the
 * list, and the list's Back button calls finish. The input page binds stored preferences into
 * TerminalSettingsComposable and adds a TERM picker dialog. The sessions page lists stored
 * profiles and edits one at a time, storing each change at once. Writes run in coroutine scopes
 * tied to the composition, and screens redraw from the store's flows, not from local copies.
 */
package com.weldenex.app.ui.settings

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import com.weldenex.app.TerminatorApp
import java.util.UUID
import kotlinx.coroutines.launch
import unnamed.Config
import unnamed.ContentPadding
import unnamed.Fn0
import unnamed.HostContext
import unnamed.ReadableState
import unnamed.RepositoryLambda
import unnamed.SessionKind
import unnamed.SessionRequest
import unnamed.SessionSettingsContent
import unnamed.SettingKeys
import unnamed.SettingsRepository
import unnamed.TaskScope
import unnamed.TerminalColorsKt
import unnamed.TerminalSettingsComposable
import unnamed.TerminalUtils
import unnamed.UiComposer
import unnamed.WritableState
import unnamed.NoArgCallback
import unnamed.ComposerBridge

/**
 * The settings: a list of the pages the code has (appearance, input, theme colours, the session
 * profiles), each with its back navigation; back from the list closes the activity.
 */
class SettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same repository feeds the input page's flows and takes its writes.
        val store = (application as TerminatorApp).getSettingsRepository()
        setContent {
            MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
                SettingsPages(store) { finish() }
            }
        }
    }
}

/**
 * LIST is the index page, and each other value selects one screen in SettingsPages.
 */
private enum class Page { LIST, APPEARANCE, INPUT, THEME, SESSIONS }

@Composable
private fun SettingsPages(store: SettingsRepository, onClose: () -> Unit) {
    // An enum can go into saved instance state, so the open page survives configuration changes.
    var page by rememberSaveable { mutableStateOf(Page.LIST) }
    val toList = { page = Page.LIST }
    // This is enabled only away from the list, so back on a page returns to the list, while back
    // on the list falls through to the activity.
    BackHandler(enabled = page != Page.LIST, onBack = toList)
    when (page) {
        Page.LIST -> PageList(onClose) { page = it }
        // The appearance screen takes its back action as an Fn0 whose invoke runs toList, plus the
        // current composer.
        Page.APPEARANCE -> TerminalUtils.terminalSettingsScreen(
            object : Fn0 { override fun invoke(): Any? = toList() }, UiComposer.of(currentComposer), 0)
        Page.INPUT -> InputPage(store, toList)
        Page.THEME -> TerminalColorsKt.TerminalSettingsScreen(
            object : NoArgCallback { override fun a(): Any? = toList() }, ComposerBridge.of(currentComposer), 0)
        // The application context must be a TerminatorApp, or this cast throws.
        Page.SESSIONS -> SessionsPage(LocalContext.current.applicationContext as TerminatorApp, toList)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PageList(onClose: () -> Unit, onOpen: (Page) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = { Text("Settings") }, navigationIcon = { TextButton(onClick = onClose) { Text("Back") } })
    }) { padding ->
        Column(Modifier.padding(padding)) {
            for ((label, target) in listOf("Appearance" to Page.APPEARANCE, "Input" to Page.INPUT, "Theme" to Page.THEME,
                "Sessions" to Page.SESSIONS)) {
                Text(label, Modifier.fillMaxWidth().clickable { onOpen(target) }.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}

/**
 * The input page: TerminalSettingsComposable kind 1 over the stored input settings, and the TERM
 * dialog its TERM button opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InputPage(store: SettingsRepository, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Both are tied to this page's composition, so leaving the page cancels writes still in
    // flight. remember keeps one TaskScope per scope across recompositions.
    val taskScope = remember(scope) { TaskScope(scope) }
    // Each setting shows its default until the store's flow first emits; for example, TERM reads
    // xterm-256color before the stored value arrives.
    @Composable
    fun <T> setting(key: Preferences.Key<T>, default: T): ReadableState =
        ReadableState.of(store.observe(key, default).collectAsState(default))
    // The dialog flags live only in composition and start closed; they are not kept across
    // configuration changes.
    val termDialogOpen = remember { WritableState.of(mutableStateOf<Any?>(false)) }
    val secondDialogOpen = remember { WritableState.of(mutableStateOf<Any?>(false)) }
    val termType = setting(SettingKeys.termType, "xterm-256color")
    // The keys, not the field names, say what each field holds: soft keyboard, virtual keys,
    // shortcuts, key repeat, keyboard profile, TERM, cursor blink mode and seccomp, plus the two
    // dialog flags.
    val content = TerminalSettingsComposable(1)
    content.activity = taskScope
    content.rootView = store
    content.fontFamilyState = WritableState.of(setting(SettingKeys.softKeyboard, true))
    content.textSizeState = WritableState.of(setting(SettingKeys.virtualKeys, true))
    content.terminalWidthState = WritableState.of(setting(SettingKeys.shortcuts, true))
    content.pinchZoomState = WritableState.of(setting(SettingKeys.keyRepeat, true))
    content.backgroundAlphaState = WritableState.of(setting(SettingKeys.profileKey, "Default"))
    // This is the same flag the dialog below checks.
    content.backgroundBlurState = termDialogOpen
    content.customFontPathState = WritableState.of(termType)
    content.cursorBlinkState = WritableState.of(setting(SettingKeys.modeKey, "OFF"))
    content.extraState = secondDialogOpen
    content.importedFontName = WritableState.of(setting(SettingKeys.seccomp, false))
    Scaffold(topBar = {
        TopAppBar(title = { Text("Input") }, navigationIcon = { TextButton(onClick = onBack) { Text("Back") } })
    }) { padding: PaddingValues ->
        content.invoke(ContentPadding(padding), UiComposer.of(currentComposer), 0)
    }
    // The state holds Any?, so it is compared with true rather than read as a Boolean.
    if (termDialogOpen.value == true) {
        AlertDialog(
            onDismissRequest = { termDialogOpen.value = false },
            confirmButton = { TextButton(onClick = { termDialogOpen.value = false }) { Text("Back") } },
            title = { Text("Terminal Type (TERM)") },
            text = {
                Column {
                    // The types whose terminfo entries the app installs.
                    for (name in TERM_TYPES) {
                        Row(
                            Modifier.fillMaxWidth().clickable {
                                // The write runs asynchronously and the dialog closes at once; the
                                // radio selection follows only when the store's flow emits the new
                                // value.
                                scope.launch { store.write(SettingKeys.termType, name) }
                                termDialogOpen.value = false
                            },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With onClick null, the whole row takes the tap, not the radio button
                            // alone.
                            RadioButton(selected = termType.value == name, onClick = null)
                            Text(name, Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        )
    }
}

/**
 * These appear in this order in the dialog, with the page's default first.
 */
private val TERM_TYPES = listOf("xterm-256color", "xterm", "xterm-color", "xterm-kitty", "vt100", "vt220", "ansi",
    "screen", "screen-256color", "tmux", "tmux-256color")

// One of the profile editor's slots (SessionSettingsContent): a heading, a field label or a button's content.
@Composable
private fun Slot(index: Int) {
    SessionSettingsContent(index).invoke(unnamed.Composer(currentComposer), 0)
}

/**
 * The stored session profiles (TerminatorApp.sessionsStore) and the editor of one. Every edit is
 * stored at once as the whole profile (RepositoryLambda's save), so the next session of that
 * profile starts with it; "+" adds a profile, back from the editor returns to the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SessionsPage(app: TerminatorApp, onBack: () -> Unit) {
    val repository = app.sessionsStore
    val scope = rememberCoroutineScope()
    // remember keeps one flow instance, so recomposition doesn't restart collection. Until the
    // flow emits, stored is null and the list is empty. builder must not be null, or !! throws.
    val stored by remember(repository) { repository.builder!! }.collectAsState(null)
    @Suppress("UNCHECKED_CAST")
    val profiles = stored as List<Config>? ?: emptyList()
    // Null shows the list, and a Config shows the editor on that profile. This state isn't
    // saveable, so a configuration change returns to the list.
    var editing by remember { mutableStateOf<Config?>(null) }
    // editing is updated first so the editor shows the change at once; then the whole profile is
    // stored through RepositoryLambda with 3, where delete uses 1.
    val save: (Config) -> Unit = { config ->
        editing = config
        scope.launch { RepositoryLambda(repository, config, 3).invoke() }
    }
    // This handler is composed after the one in SettingsPages, so it takes back presses while
    // editing; on the list it is disabled and back goes to the page list.
    BackHandler(enabled = editing != null) { editing = null }
    // The top bar's back leaves the editor first and the page second. Its action shows only on the
    // list and saves a new profile with a random UUID id and an empty name, which also opens it in
    // the editor.
    Scaffold(topBar = {
        TopAppBar(
            title = { Slot(2) },
            navigationIcon = { TextButton(onClick = { if (editing != null) editing = null else onBack() }) { Slot(12) } },
            actions = { if (editing == null) TextButton(onClick = { save(Config(UUID.randomUUID().toString(), "")) }) { Slot(13) } }
        )
    }) { padding ->
        val config = editing
        if (config == null) {
            Column(Modifier.padding(padding)) {
                for (profile in profiles) {
                    Text(profile.name, Modifier.fillMaxWidth().clickable { editing = profile }.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium)
                }
            }
        } else {
            // Delete clears editing before launching the removal, so the list shows while the
            // write runs; the profile stays listed until the store's flow drops it.
            ProfileEditor(config, save, Modifier.padding(padding),
                // A copy under a new id and a name of its own (RepositoryLambda's edits find
                // profiles by name), then edited in place of the original.
                onClone = { save(config.copy(id = UUID.randomUUID().toString(), name = HostContext.uniqueKey(config.name))) },
                // The profile's running session stops as the notification's stop action stops it.
                onKill = { app.eventChannel.send(SessionRequest().apply { runtimeId = config.id }) },
                onDelete = {
                    editing = null
                    scope.launch { RepositoryLambda(repository, config, 1).invoke() }
                })
        }
    }
}

/**
 * The profile's fields as the editor's labels name them: the name, the kind (a command, or a
 * script file in a directory), the command path or the script's filename and path, the spawn
 * directory; a blank path is none, so the session falls back to its default.
 */
@Composable
private fun ProfileEditor(
    config: Config, onChange: (Config) -> Unit, modifier: Modifier,
    onClone: () -> Unit, onKill: () -> Unit, onDelete: () -> Unit,
) {
    // Empty text becomes null and null shows as empty, so erasing /bin/sh sets shell to null. Text
    // of only spaces is kept as typed.
    @Composable
    fun field(value: String?, label: Int, placeholder: Int? = null, onValue: (String?) -> Unit) =
        OutlinedTextField(value ?: "", { onValue(it.ifEmpty { null }) }, Modifier.fillMaxWidth(),
            label = { Slot(label) }, placeholder = placeholder?.let { { Slot(it) } })
    Column(modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        // The name doesn't go through field, so clearing it stores an empty string, not null.
        OutlinedTextField(config.name, { onChange(config.copy(name = it)) }, Modifier.fillMaxWidth(), label = { Slot(4) })
        for ((kind, label) in listOf(SessionKind.COMMAND to 5, SessionKind.SCRIPT to 6)) {
            Row(Modifier.fillMaxWidth().selectable(config.kind == kind) { onChange(config.copy(kind = kind)) },
                verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = config.kind == kind, onClick = null)
                Slot(label)
            }
        }
        // Switching kind only changes which fields show. copy keeps the hidden ones, so a script's
        // name and directory survive a switch to COMMAND and back.
        if (config.kind == SessionKind.COMMAND) {
            field(config.shell, 7) { onChange(config.copy(shell = it)) }
        } else {
            field(config.scriptName, 8) { onChange(config.copy(scriptName = it)) }
            field(config.scriptDir, 9) { onChange(config.copy(scriptDir = it)) }
        }
        field(config.workingDir, 10, 11) { onChange(config.copy(workingDir = it)) }
        // Clone, kill and delete act on the profile as it was passed in.
        Row {
            TextButton(onClick = onClone) { Slot(0) }
            TextButton(onClick = onKill) { Slot(1) }
            TextButton(onClick = onDelete) { Slot(3) }
        }
    }
}

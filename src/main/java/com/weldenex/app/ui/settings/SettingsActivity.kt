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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import com.weldenex.app.TerminatorApp
import kotlinx.coroutines.launch
import unnamed.ContentPadding
import unnamed.Fn0
import unnamed.ReadableState
import unnamed.SettingKeys
import unnamed.SettingsRepository
import unnamed.TaskScope
import unnamed.TerminalColorsKt
import unnamed.TerminalSettingsComposable
import unnamed.TerminalUtils
import unnamed.UiComposer
import unnamed.WritableState
import unnamed.sf0
import unnamed.zg0

/**
 * The settings: a list of the pages the code has (appearance, input, theme colours), each with its
 * back navigation; back from the list closes the activity.
 */
class SettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = (application as TerminatorApp).getSettingsRepository()
        setContent {
            MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
                SettingsPages(store) { finish() }
            }
        }
    }
}

private enum class Page { LIST, APPEARANCE, INPUT, THEME }

@Composable
private fun SettingsPages(store: SettingsRepository, onClose: () -> Unit) {
    var page by rememberSaveable { mutableStateOf(Page.LIST) }
    val toList = { page = Page.LIST }
    BackHandler(enabled = page != Page.LIST, onBack = toList)
    when (page) {
        Page.LIST -> PageList(onClose) { page = it }
        Page.APPEARANCE -> TerminalUtils.terminalSettingsScreen(
            object : Fn0 { override fun invoke(): Any? = toList() }, UiComposer.of(currentComposer), 0)
        Page.INPUT -> InputPage(store, toList)
        Page.THEME -> TerminalColorsKt.TerminalSettingsScreen(
            object : sf0 { override fun a(): Any? = toList() }, zg0.of(currentComposer), 0)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PageList(onClose: () -> Unit, onOpen: (Page) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = { Text("Settings") }, navigationIcon = { TextButton(onClick = onClose) { Text("Back") } })
    }) { padding ->
        Column(Modifier.padding(padding)) {
            for ((label, target) in listOf("Appearance" to Page.APPEARANCE, "Input" to Page.INPUT, "Theme" to Page.THEME)) {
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
    val taskScope = remember(scope) { TaskScope(scope) }
    @Composable
    fun <T> setting(key: Preferences.Key<T>, default: T): ReadableState =
        ReadableState.of(store.observe(key, default).collectAsState(default))
    val termDialogOpen = remember { WritableState.of(mutableStateOf<Any?>(false)) }
    val secondDialogOpen = remember { WritableState.of(mutableStateOf<Any?>(false)) }
    val termType = setting(SettingKeys.termType, "xterm-256color")
    val content = TerminalSettingsComposable(1)
    content.activity = taskScope
    content.rootView = store
    content.fontFamilyState = WritableState.of(setting(SettingKeys.softKeyboard, true))
    content.textSizeState = WritableState.of(setting(SettingKeys.virtualKeys, true))
    content.terminalWidthState = WritableState.of(setting(SettingKeys.shortcuts, true))
    content.pinchZoomState = WritableState.of(setting(SettingKeys.keyRepeat, true))
    content.backgroundAlphaState = WritableState.of(setting(SettingKeys.profileKey, "Default"))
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
                                scope.launch { store.write(SettingKeys.termType, name) }
                                termDialogOpen.value = false
                            },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = termType.value == name, onClick = null)
                            Text(name, Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        )
    }
}

private val TERM_TYPES = listOf("xterm-256color", "xterm", "xterm-color", "xterm-kitty", "vt100", "vt220", "ansi",
    "screen", "screen-256color", "tmux", "tmux-256color")

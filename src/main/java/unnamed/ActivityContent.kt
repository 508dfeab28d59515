package unnamed

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.Preferences
import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.MainActivity

/**
 * The activity's content (kind 1): the app theme, the system colours when the startup flag says so
 * (e, read before setContent), around the main screen (f is the activity).
 */
class ActivityContent(private val kind: Int) : TwoArgCallback {
    @JvmField var e: Boolean = false
    @JvmField var f: MainActivity? = null

    override fun g(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = { Root(f!!, e) }
        (content as Function2<Composer, Int, Any?>).invoke(composer, p2 as Int)
        return Unit
    }
}

@Composable
private fun Root(activity: MainActivity, systemColors: Boolean) {
    val context = LocalContext.current
    val dark = isSystemInDarkTheme()
    val scheme = when {
        systemColors && Build.VERSION.SDK_INT >= 31 ->
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = scheme) { MainScreen(activity) }
}

private fun state(value: Any?): MutableStateRef = MutableStateRef.of(mutableStateOf(value))

@Suppress("UNCHECKED_CAST")
@Composable
private fun <T> setting(settings: SettingsRepository, key: Preferences.Key<T>, default: T): MutableStateRef {
    val flow = remember(key) { settings.observe(key, default) }
    return MutableStateRef.of(flow.collectAsState(default) as androidx.compose.runtime.State<Any?>)
}

/**
 * The settings and states the root content (TerminalThemeScreen, which derives the terminal's
 * colours and typeface and hands all on to MainActivity.terminalScreen) works on, collected and
 * remembered here.
 */
@Composable
private fun MainScreen(activity: MainActivity) {
    val viewModel = activity.getViewModel()
    val settings = (activity.application as TerminatorApp).getSettingsRepository()
    @Suppress("UNCHECKED_CAST")
    val uiState = MutableStateRef.of(viewModel.readOnlyState.source.collectAsState() as androidx.compose.runtime.State<Any?>)
    val fontSize = setting(settings, PrefKeys.fontSize, 14f)
    val inputEnabled = setting(settings, SettingKeys.softKeyboard, true)
    // The virtual key bar switch shows both the custom key row and the two-page key bar
    val showKeyBar = setting(settings, SettingKeys.virtualKeys, true)
    val showToolbar = showKeyBar
    // Read where they are used: auto-repeat by dispatchKeyEvent, pinch to zoom by TerminalGestureHandler, the blink mode by the renderer
    activity.keyRepeatAllowed = setting(settings, SettingKeys.keyRepeat, true).value as Boolean
    activity.pinchZoomAllowed = setting(settings, PrefKeys.pinchZoom, true).value as Boolean
    TerminalSettings.cursorBlink = setting(settings, SettingKeys.modeKey, "OFF").value as String
    val backgroundImage = setting(settings, PrefKeys.backgroundImage, "")
    val backgroundOpacity = setting(settings, PrefKeys.backgroundAlpha, 0.3f)
    val backgroundBlur = setting(settings, PrefKeys.backgroundBlur, 0f)
    val keyboardMode = setting(settings, SettingKeys.profileKey, "Default")
    val imeActive = remember { state(false) }
    val imeComposing = remember { state(false) }
    // The split entries of the session menu and the drawer show while this is set; nothing in the
    // code sets or clears it, so they are on
    val detachEnabled = remember { state(true) }
    val drawerExpanded = remember { state(false) }
    val showSessionDialog = remember { state(false) }
    val keySender = remember { state(null) }
    val toolbarOffset = remember { state(0f) }
    val cursorVisible = remember { state(true) }
    // "Save session output" (SaveOutputAction, SaveSessionOutput): a text document is created and the session's output written to it
    lateinit var controller: SaveDocumentLauncher
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        val id = controller.target?.value as? String
        if (uri != null && id != null) saveOutput(activity, id, uri)
    }
    controller = remember(launcher) {
        @Suppress("UNCHECKED_CAST")
        SaveDocumentLauncher(launcher as androidx.activity.result.ActivityResultLauncher<Any?>)
    }
    val value = uiState.value as SessionStateFields
    // Hardware keys go to the focused pane in panes mode, else to the split session while it keeps
    // the focus a tap gave it (FocusAndSplitAction 19, SplitSessionCallback), else to the active one
    val input = activity.inputState
    val zoom = remember(activity) { Array(3) { step -> Zoom(activity, fontSize, step) } }
    zoom.forEach { it.fontSize = fontSize }
    activity.inputState = KeyInputTarget(value.n.isNotEmpty(), false, input.splitFocused && value.j != null, value.j, null, zoom[0], zoom[1],
        zoom[2])
    // The code's root content: the colours and typeface from the settings, then the screen
    val screen = TerminalThemeScreen()
    screen.activity = activity
    screen.fontSource = settings
    screen.themeState = showSessionDialog
    screen.colorSchemeState = drawerExpanded
    screen.fontState = remember { state(null) }
    screen.fontSizeState = remember { state(null) }
    screen.customColorState = remember { state(null) }
    screen.paletteNameState = setting(settings, Settings.themeName, "Material")
    screen.columnsState = setting(settings, Settings.textColor, TEXT)
    screen.rowsState = setting(settings, Settings.backgroundColor, BACKGROUND)
    screen.boldFlagState = setting(settings, Settings.useThemeColors, false)
    // The separate error/status colours stand for the palette's red and yellow
    screen.italicFlagState = setting(settings, Settings.separateErrorColors, false)
    screen.foregroundIndexState = setting(settings, Settings.errorColor, ERROR)
    screen.backgroundIndexState = setting(settings, Settings.statusColor, STATUS)
    screen.customPaletteState = setting(settings, Settings.palette, "")
    screen.paletteColumnsState = setting(settings, Settings.schemePrimary, ThemePresets.defaultScheme.primaryValue)
    screen.paletteRowsState = setting(settings, Settings.schemeSecondary, ThemePresets.defaultScheme.secondaryValue)
    screen.customRgbState = setting(settings, ThemeKeys.IMPORTED_PALETTE, "")
    screen.rgbColumnsState = setting(settings, ThemeKeys.IMPORTED_FOREGROUND, TEXT)
    screen.rgbRowsState = setting(settings, ThemeKeys.IMPORTED_BACKGROUND, BACKGROUND)
    screen.fontChoiceState = setting(settings, PrefKeys.fontFamily, "Monospace")
    screen.settingsState = fontSize
    screen.shapeState = controller
    screen.backgroundState = backgroundImage
    screen.foregroundState = inputEnabled
    screen.paletteOptions = emptyList<Any?>()
    screen.overlayState = showKeyBar
    screen.selectionState = showToolbar
    screen.paletteSampleState = keyboardMode
    screen.boldState = backgroundOpacity
    screen.italicState = backgroundBlur
    screen.underlineState = cursorVisible
    screen.blinkState = toolbarOffset
    screen.scrollState = keySender
    screen.bellState = detachEnabled
    screen.wrapState = imeActive
    screen.tabState = imeComposing
    screen.g(ComposerBridge(currentComposer), 0)
}

// A session's output: its history file when it keeps one, else the lines on its screen
private fun saveOutput(activity: MainActivity, id: String, uri: android.net.Uri) {
    val session = (activity.getViewModel() as HostContext).sessions[id] as? TerminalSession ?: return
    val history = session.historyFile
    val bytes = if (history != null && history.exists()) history.readBytes() else {
        val screen = session.screen ?: return
        (0 until screen.rows).joinToString("\n") { screen.toText(it, 0).trimEnd() }.trimEnd().toByteArray()
    }
    activity.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
}

// The colour page's defaults (TerminalColorsKt): text, background, error and status colours
private const val TEXT = 0xFFE6E6E6.toInt()
private const val BACKGROUND = 0xFF000000.toInt()
private const val ERROR = 0xFFFF5555.toInt()
private const val STATUS = 0xFFF1C40F.toInt()

/**
 * Ctrl +, Ctrl - and Ctrl 0 (KeyInputTarget f, g, h): the focused session's own font size one point up or down
 * (6-48), or back to the setting.
 */
private class Zoom(private val activity: MainActivity, @JvmField var fontSize: MutableStateRef, private val step: Int) : NoArgCallback {
    override fun a(): Any? {
        val viewModel = activity.getViewModel() as HostContext
        val value = viewModel.state.value as SessionState
        val input = activity.inputState
        val id = if (input.splitFocused && input.splitId != null) input.splitId else value.activeId ?: return Unit
        val setting = (fontSize.value as Number).toFloat()
        val current = (value.weights[id] as? Number)?.toFloat() ?: setting
        val size = when (step) {
            0 -> current + 1f
            1 -> current - 1f
            else -> setting
        }
        viewModel.putWeight(id, size.coerceIn(6f, 48f))
        return Unit
    }
}

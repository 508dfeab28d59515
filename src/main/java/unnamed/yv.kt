package unnamed

import android.graphics.Typeface
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.preferences.core.Preferences
import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.MainActivity

/**
 * The activity's content (kind 1): the app theme, the system colours when the startup flag says so
 * (e, read before setContent), around the main screen (f is the activity).
 */
class yv(private val kind: Int) : hg0 {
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

private fun state(value: Any?): v71 = v71.of(mutableStateOf(value))

@Suppress("UNCHECKED_CAST")
@Composable
private fun <T> setting(settings: SettingsRepository, key: Preferences.Key<T>, default: T): v71 {
    val flow = remember(key) { settings.observe(key, default) }
    return v71.of(flow.collectAsState(default) as androidx.compose.runtime.State<Any?>)
}

/**
 * The states the main screen (MainActivity.terminalScreen) works on, remembered here, with the view
 * model's state and the settings it shows collected; the screen draws inside the system bars.
 */
@Composable
private fun MainScreen(activity: MainActivity) {
    val viewModel = activity.getViewModel()
    val settings = (activity.application as TerminatorApp).getSettingsRepository()
    @Suppress("UNCHECKED_CAST")
    val uiState = v71.of(viewModel.h.d.collectAsState() as androidx.compose.runtime.State<Any?>)
    val fontSize = setting(settings, PrefKeys.fontSize, 14f)
    val inputEnabled = setting(settings, SettingKeys.softKeyboard, true)
    // The virtual key bar switch shows both the custom key row and the two-page key bar
    val showKeyBar = setting(settings, SettingKeys.virtualKeys, true)
    val showToolbar = showKeyBar
    // Read where they are used: auto-repeat by dispatchKeyEvent, the blink mode by the renderer
    activity.keyRepeatAllowed = setting(settings, SettingKeys.keyRepeat, true).value as Boolean
    TerminalSettings.cursorBlink = setting(settings, SettingKeys.modeKey, "OFF").value as String
    val backgroundImage = setting(settings, PrefKeys.backgroundImage, "")
    val backgroundOpacity = setting(settings, PrefKeys.dimAlpha, 0.3f)
    val backgroundBlur = setting(settings, PrefKeys.lineSpacing, 0f)
    val keyboardMode = setting(settings, SettingKeys.profileKey, "Default")
    val pendingFocus = remember { state(false) }
    val keyboardRequested = remember { state(false) }
    val compact = remember { state(false) }
    val ctrlActive = remember { state(false) }
    val altActive = remember { state(false) }
    val keyBarCtrl = remember { state(false) }
    val keyBarAlt = remember { state(false) }
    val showAddPaneDialog = remember { state(false) }
    val toolbarExpanded = remember { state(false) }
    val imeShown = remember { state(false) }
    val imeActive = remember { state(false) }
    val imeComposing = remember { state(false) }
    val detachEnabled = remember { state(false) }
    val drawerHighlighted = remember { state(false) }
    val drawerExpanded = remember { state(false) }
    val showSessionDialog = remember { state(false) }
    val keySender = remember { state(null) }
    val renameTarget = remember { state(null) }
    val imeText = remember { state(cg2(TextFieldValue("\u200b", TextRange(1, 1)))) }
    val toolbarOffset = remember { state(0f) }
    val cursorVisible = remember { state(true) }
    val selectedIndex = remember { if1(0) }
    val splitIndex = remember { if1(0) }
    val focusRequester = remember { sd0() }
    val window = activity.window
    val keyboardController = remember { jr2(window, window.decorView) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    val controller = remember(launcher) {
        @Suppress("UNCHECKED_CAST")
        b11(launcher as androidx.activity.result.ActivityResultLauncher<Any?>)
    }
    val value = uiState.value as o01
    // Hardware keys go to the focused pane in panes mode, else to the split session while it keeps
    // the focus a tap gave it (i4 19, nz0), else to the active one
    val input = activity.inputState
    val zoom = remember(activity) { Array(3) { step -> Zoom(activity, fontSize, step) } }
    zoom.forEach { it.fontSize = fontSize }
    activity.inputState = mh1(value.n.isNotEmpty(), false, input.c && value.j != null, value.j, null, zoom[0], zoom[1],
        zoom[2])
    MainActivity.terminalScreen(
        activity, Typeface.MONOSPACE, controller, uiState, fontSize, pendingFocus, keyboardRequested, inputEnabled,
        compact, md0.of(LocalFocusManager.current), keyboardController, LocalView.current, TerminalColors.DEFAULT,
        emptyList<Any?>(), keySender, cursorVisible, selectedIndex, ctrlActive, altActive, keyBarCtrl, keyBarAlt,
        showAddPaneDialog, renameTarget, showKeyBar, showToolbar, toolbarExpanded, focusRequester, backgroundImage,
        xp(MaterialTheme.colorScheme), backgroundOpacity, backgroundBlur, keyboardMode, imeText, imeShown,
        imeActive, imeComposing, detachEnabled, splitIndex, toolbarOffset, drawerHighlighted, drawerExpanded,
        showSessionDialog,
        ie1.of(WindowInsets.systemBars.asPaddingValues()), zg0(currentComposer), 0,
    )
}

/**
 * Ctrl +, Ctrl - and Ctrl 0 (mh1 f, g, h): the focused session's own font size one point up or down
 * (6-48), or back to the setting.
 */
private class Zoom(private val activity: MainActivity, @JvmField var fontSize: v71, private val step: Int) : sf0 {
    override fun a(): Any? {
        val viewModel = activity.getViewModel() as HostContext
        val value = viewModel.state.value as SessionState
        val input = activity.inputState
        val id = if (input.c && input.d != null) input.d else value.activeId ?: return Unit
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

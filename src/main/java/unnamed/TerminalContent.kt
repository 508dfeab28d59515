package unnamed

import android.graphics.Typeface
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.weldenex.app.ui.MainActivity

/**
 * The root content's Surface body: the main screen (MainActivity.terminalScreen) drawn with the
 * colours and typeface TerminalThemeScreen derived from the settings, inside the system bars. The
 * fields are set by TerminalThemeScreen; each goes to the screen's parameter of the same role.
 */
class TerminalContent : Function2<Composer, Int, Unit> {
    @JvmField var activity: MainActivity? = null
    @JvmField var uiState: v71? = null
    @JvmField var settingsState: v71? = null
    @JvmField var pendingFocusState: v71? = null
    @JvmField var typeface: Typeface? = null
    @JvmField var shapeState: b11? = null
    @JvmField var themeState: v71? = null
    @JvmField var renameTargetState: v71? = null
    @JvmField var imeShownState: v71? = null
    @JvmField var backgroundState: v71? = null
    @JvmField var foregroundState: v71? = null
    @JvmField var screenFocusManager: ScreenFocusManager? = null
    @JvmField var insetsController: KeyboardInsetsController? = null
    @JvmField var view: View? = null
    @JvmField var terminalColors: TerminalColors? = null
    @JvmField var paletteOptions: List<*>? = null
    @JvmField var colorSchemeState: v71? = null
    @JvmField var overlayState: v71? = null
    @JvmField var selectedIndexState: IntStateBox? = null
    @JvmField var keyboardRequestedState: v71? = null
    @JvmField var compactState: v71? = null
    @JvmField var ctrlActiveState: v71? = null
    @JvmField var altActiveState: v71? = null
    @JvmField var keyBarCtrlState: v71? = null
    @JvmField var selectionState: v71? = null
    @JvmField var paletteSampleState: v71? = null
    @JvmField var boldState: v71? = null
    @JvmField var keyBarAltState: v71? = null
    @JvmField var inputFocusRequester: FocusRequesterHandle? = null
    @JvmField var italicState: v71? = null
    @JvmField var materialColors: xp? = null
    @JvmField var underlineState: v71? = null
    @JvmField var blinkState: v71? = null
    @JvmField var scrollState: v71? = null
    @JvmField var imeTextValueState: v71? = null
    @JvmField var showAddPaneDialogState: v71? = null
    @JvmField var toolbarExpandedState: v71? = null
    @JvmField var lastKnownTextState: v71? = null
    @JvmField var bellState: v71? = null
    @JvmField var splitIndexState: IntStateBox? = null
    @JvmField var wasImeVisible: v71? = null
    @JvmField var wrapState: v71? = null
    @JvmField var tabState: v71? = null

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Screen() }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Any?>).invoke(composer, changed)
    }

    /**
     * The root's own remembered states (pendingFocusState, keyboardRequestedState,
     * showAddPaneDialogState, ...) are the screen's UI state, named as the screen's parameters; the
     * caller's states (settingsState = text size, foregroundState = soft
     * keyboard, overlayState/selectionState = key bar and toolbar, backgroundState/boldState/
     * italicState = background image, alpha and blur, paletteSampleState = input mode) its settings.
     */
    @Composable
    private fun Screen() {
        val drawerHighlighted = remember { v71.of(mutableStateOf(false)) }
        MainActivity.terminalScreen(
            activity!!, typeface!!, shapeState!!, uiState!!, settingsState!!, pendingFocusState!!, keyboardRequestedState!!,
            foregroundState!!, compactState!!, screenFocusManager!!, insetsController!!, view!!, terminalColors!!,
            paletteOptions!!, scrollState!!, underlineState!!, selectedIndexState!!, ctrlActiveState!!,
            altActiveState!!, keyBarCtrlState!!, keyBarAltState!!, showAddPaneDialogState!!, renameTargetState!!,
            overlayState!!, selectionState!!, toolbarExpandedState!!, inputFocusRequester!!, backgroundState!!,
            materialColors!!, boldState!!, italicState!!, paletteSampleState!!, imeTextValueState!!,
            imeShownState!!, wrapState!!, tabState!!, bellState!!, splitIndexState!!, blinkState!!, drawerHighlighted,
            colorSchemeState!!, themeState!!, ie1.of(WindowInsets.systemBars.asPaddingValues()), zg0(currentComposer), 0,
        )
    }
}

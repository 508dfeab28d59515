/*
 * Bridges the main terminal screen into a content slot that is called with a composer and change
 * flags. The caller fills the fields first, then calls invoke, which runs Screen under that
 * composer. Screen passes each field to MainActivity.terminalScreen by position, together with a
 * flag it remembers itself, the system bars' padding and a bridge to the current composer. Nothing
 * in this class writes the fields, so their values only change when the caller sets them again
 * before the next call.
 */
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
    /**
     * Every field starts null and must be set before the first composition. Screen dereferences
     * each one with !!, so a field left unset throws a NullPointerException while composing.
     */
    @JvmField var activity: MainActivity? = null
    @JvmField var uiState: MutableStateRef? = null
    @JvmField var settingsState: MutableStateRef? = null
    @JvmField var pendingFocusState: MutableStateRef? = null
    @JvmField var typeface: Typeface? = null
    /**
     * Despite its name, this is a SaveDocumentLauncher. It goes to terminalScreen as the third
     * argument, right after the typeface.
     */
    @JvmField var shapeState: SaveDocumentLauncher? = null
    @JvmField var themeState: MutableStateRef? = null
    @JvmField var renameTargetState: MutableStateRef? = null
    @JvmField var imeShownState: MutableStateRef? = null
    @JvmField var backgroundState: MutableStateRef? = null
    @JvmField var foregroundState: MutableStateRef? = null
    @JvmField var screenFocusManager: ScreenFocusManager? = null
    @JvmField var insetsController: KeyboardInsetsController? = null
    @JvmField var view: View? = null
    /**
     * The resolved palette the terminal is drawn with, passed alongside the list of palette
     * options.
     */
    @JvmField var terminalColors: TerminalColors? = null
    @JvmField var paletteOptions: List<*>? = null
    @JvmField var colorSchemeState: MutableStateRef? = null
    @JvmField var overlayState: MutableStateRef? = null
    /**
     * Int-valued state, held in an IntStateBox rather than a MutableStateRef. splitIndexState
     * below is held the same way.
     */
    @JvmField var selectedIndexState: IntStateBox? = null
    @JvmField var keyboardRequestedState: MutableStateRef? = null
    @JvmField var compactState: MutableStateRef? = null
    @JvmField var ctrlActiveState: MutableStateRef? = null
    @JvmField var altActiveState: MutableStateRef? = null
    @JvmField var keyBarCtrlState: MutableStateRef? = null
    @JvmField var selectionState: MutableStateRef? = null
    @JvmField var paletteSampleState: MutableStateRef? = null
    @JvmField var boldState: MutableStateRef? = null
    @JvmField var keyBarAltState: MutableStateRef? = null
    @JvmField var inputFocusRequester: FocusRequesterHandle? = null
    @JvmField var italicState: MutableStateRef? = null
    @JvmField var materialColors: ColorSchemeColors? = null
    @JvmField var underlineState: MutableStateRef? = null
    @JvmField var blinkState: MutableStateRef? = null
    @JvmField var scrollState: MutableStateRef? = null
    @JvmField var imeTextValueState: MutableStateRef? = null
    @JvmField var showAddPaneDialogState: MutableStateRef? = null
    @JvmField var toolbarExpandedState: MutableStateRef? = null
    @JvmField var lastKnownTextState: MutableStateRef? = null
    @JvmField var bellState: MutableStateRef? = null
    @JvmField var splitIndexState: IntStateBox? = null
    @JvmField var wasImeVisible: MutableStateRef? = null
    @JvmField var wrapState: MutableStateRef? = null
    @JvmField var tabState: MutableStateRef? = null

    /**
     * Screen is wrapped in a composable lambda with no parameters, which can be called as a
     * function of the composer and the change flags. This lets the composer and flags given here
     * reach it unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Screen() }
        // The cast cannot be checked at run time, so the warning is suppressed. It holds because
        // the composable lambda takes exactly the composer and the flags.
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
        // The only state this class owns. It starts false, survives recomposition through remember
        // and goes to the screen right after blinkState.
        val drawerHighlighted = remember { MutableStateRef.of(mutableStateOf(false)) }
        // The arguments are positional, so their order must match terminalScreen's parameters, not
        // the order of the fields above. The system bars' padding is read on each composition, so
        // the screen follows changes to the bars. The final 0 passes no changed flags.
        MainActivity.terminalScreen(
            activity!!, typeface!!, shapeState!!, uiState!!, settingsState!!, pendingFocusState!!, keyboardRequestedState!!,
            foregroundState!!, compactState!!, screenFocusManager!!, insetsController!!, view!!, terminalColors!!,
            paletteOptions!!, scrollState!!, underlineState!!, selectedIndexState!!, ctrlActiveState!!,
            altActiveState!!, keyBarCtrlState!!, keyBarAltState!!, showAddPaneDialogState!!, renameTargetState!!,
            overlayState!!, selectionState!!, toolbarExpandedState!!, inputFocusRequester!!, backgroundState!!,
            materialColors!!, boldState!!, italicState!!, paletteSampleState!!, imeTextValueState!!,
            imeShownState!!, wrapState!!, tabState!!, bellState!!, splitIndexState!!, blinkState!!, drawerHighlighted,
            colorSchemeState!!, themeState!!, ie1.of(WindowInsets.systemBars.asPaddingValues()), ComposerBridge(currentComposer), 0,
        )
    }
}

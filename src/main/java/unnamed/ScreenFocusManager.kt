/*
 * Adapts any FocusManager to ScreenFocusManager: of returns one that already is, otherwise wraps
 * it in FocusManagerBox, which delegates every call.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager

/** The composition's FocusManager (CompositionLocalKeys.focusManager's value). */
interface ScreenFocusManager : FocusManager {
    companion object {
        @JvmStatic fun of(manager: FocusManager): ScreenFocusManager = manager as? ScreenFocusManager ?: FocusManagerBox(manager)
    }
}

internal class FocusManagerBox(private val manager: FocusManager) : ScreenFocusManager, FocusManager by manager

package unnamed

import androidx.compose.ui.focus.FocusManager

/** R8's name for the FocusManager (CompositionLocalKeys.i's value); it is the real one. */
interface ScreenFocusManager : FocusManager {
    companion object {
        @JvmStatic fun of(manager: FocusManager): ScreenFocusManager = manager as? ScreenFocusManager ?: FocusManagerBox(manager)
    }
}

internal class FocusManagerBox(private val manager: FocusManager) : ScreenFocusManager, FocusManager by manager

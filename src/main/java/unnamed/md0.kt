package unnamed

import androidx.compose.ui.focus.FocusManager

/** R8's name for the FocusManager (ht.i's value); it is the real one. */
interface md0 : FocusManager {
    companion object {
        @JvmStatic fun of(manager: FocusManager): md0 = manager as? md0 ?: FocusManagerBox(manager)
    }
}

internal class FocusManagerBox(private val manager: FocusManager) : md0, FocusManager by manager

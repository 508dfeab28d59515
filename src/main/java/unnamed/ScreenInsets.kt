package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.ui.platform.LocalDensity

/** The window insets of the composition's view (current): ime the IME's insets, navigationBars the navigation bars'. */
class ScreenInsets private constructor(@JvmField val ime: ImeWindowInsets, @JvmField val navigationBars: BottomInsets) {
    companion object {
        @JvmStatic fun current(composer: ComposerBridge): ScreenInsets =
            emitState(composer) { ScreenInsets(ImeWindowInsets(WindowInsets.ime, LocalDensity.current), BottomInsets.of(WindowInsets.navigationBars)) }
    }
}

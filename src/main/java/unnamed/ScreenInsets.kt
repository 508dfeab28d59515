package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.ui.platform.LocalDensity

/** R8's name for WindowInsetsHolder.current(): c the IME's insets, e the navigation bars'. */
class ScreenInsets private constructor(@JvmField val c: ImeWindowInsets, @JvmField val e: qq2) {
    companion object {
        @JvmStatic fun h(composer: zg0): ScreenInsets =
            emitState(composer) { ScreenInsets(ImeWindowInsets(WindowInsets.ime, LocalDensity.current), qq2.of(WindowInsets.navigationBars)) }
    }
}

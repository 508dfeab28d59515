package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.ui.platform.LocalDensity

/** R8's name for WindowInsetsHolder.current(): c the IME's insets, e the navigation bars'. */
class vb2 private constructor(@JvmField val c: l9, @JvmField val e: qq2) {
    companion object {
        @JvmStatic fun h(composer: zg0): vb2 =
            emitState(composer) { vb2(l9(WindowInsets.ime, LocalDensity.current), qq2.of(WindowInsets.navigationBars)) }
    }
}

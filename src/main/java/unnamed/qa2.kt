package unnamed

import androidx.compose.ui.text.font.FontFamily

/** R8's name for FontFamily.Companion: c is Monospace. */
object qa2 {
    @JvmField val c = nh0(FontFamily.Monospace)
}

package unnamed

import androidx.compose.ui.text.font.FontFamily

/** FontFamily.Companion: c is Monospace. */
object FontFamilies {
    @JvmField val c = FontFamilyRef(FontFamily.Monospace)
}

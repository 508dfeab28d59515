package unnamed

import androidx.compose.ui.text.font.FontFamily

/** A FontFamily, held. */
class FontFamilyRef(@JvmField val family: FontFamily)

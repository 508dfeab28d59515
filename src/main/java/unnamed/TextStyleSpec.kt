package unnamed

import androidx.compose.ui.text.TextStyle

/** A text style of the material typography. */
class TextStyleSpec(@JvmField val style: TextStyle)

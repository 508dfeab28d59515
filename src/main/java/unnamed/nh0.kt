package unnamed

import androidx.compose.ui.text.font.FontFamily

/** R8's name for a FontFamily, held. */
class nh0(@JvmField val family: FontFamily)

package unnamed

import androidx.compose.ui.graphics.Color

/** Colours packed the way Compose's Color stores them (a Long). */
object LongPacker {
    @JvmStatic
    fun toColor(argb: Int): Long = Color(argb).value.toLong()
}

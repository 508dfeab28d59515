package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** R8's name for ColorKt: b packs an ARGB int as a Color, e0 unpacks it. */
object go {
    @JvmStatic fun b(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic fun e0(color: Long): Int = Color(color.toULong()).toArgb()
}

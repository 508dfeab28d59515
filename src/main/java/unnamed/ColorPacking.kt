package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

/** ColorKt: b packs an ARGB int as a Color, e0 unpacks it, V blends two. */
object ColorPacking {
    @JvmStatic fun b(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic fun e0(color: Long): Int = Color(color.toULong()).toArgb()

    /** The colour fraction of the way from start to stop (ColorKt.lerp). */
    @JvmStatic fun V(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

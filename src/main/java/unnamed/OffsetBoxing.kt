package unnamed

import androidx.compose.ui.geometry.Offset

/** Offset's boxing for Java callers: box(packed) is the boxed Offset (box(0) = Offset.Zero). */
object OffsetBoxing {
    @JvmStatic fun box(packedValue: Long): Any = Offset(packedValue)
}

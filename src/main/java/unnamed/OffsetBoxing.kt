package unnamed

import androidx.compose.ui.geometry.Offset

/** Offset's boxing for Java callers: a(packed) is the boxed Offset (a(0) = Offset.Zero). */
object OffsetBoxing {
    @JvmStatic fun a(packedValue: Long): Any = Offset(packedValue)
}

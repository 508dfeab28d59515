package unnamed

import androidx.compose.ui.geometry.Offset

/** R8's name for Offset's boxing: a(packed) is the boxed Offset (a(0) = Offset.Zero). */
object la1 {
    @JvmStatic fun a(packedValue: Long): Any = Offset(packedValue)
}

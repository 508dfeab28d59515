package unnamed

import androidx.compose.ui.geometry.Offset

/** A packed Offset value, boxed for a state. */
object Offsets {
    @JvmStatic
    fun packed(value: Long): Any = Offset(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))
}

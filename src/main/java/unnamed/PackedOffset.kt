package unnamed

import androidx.compose.ui.geometry.Offset

/** An offset of two floats packed into one long: x's bits in the high half, y's in the low. */
class PackedOffset(@JvmField val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is PackedOffset && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    companion object {
        @JvmStatic
        fun box(packedValue: Long): PackedOffset = PackedOffset(packedValue)
    }
}

/** The same offset as Compose's Offset holds it. */
fun PackedOffset(offset: Offset): PackedOffset = PackedOffset(offset.packedValue)

package unnamed

import androidx.compose.ui.unit.Velocity

/** A fling velocity (Compose's Velocity) as the fling code passes it around. */
class VectorValue(val velocity: Velocity) {
    fun add(other: VectorValue): VectorValue = VectorValue(velocity + other.velocity)

    override fun equals(other: Any?): Boolean = other is VectorValue && other.velocity == velocity

    override fun hashCode(): Int = velocity.hashCode()

    override fun toString(): String = velocity.toString()
}

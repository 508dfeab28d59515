/*
 * Clamps a float from below: atLeast(-3f, 0f) gives 0f.
 */
package unnamed

object FloatBounds {
    fun atLeast(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)
}

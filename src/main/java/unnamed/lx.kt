package unnamed

import androidx.compose.animation.core.Easing

/** An Easing; it is the real one. */
interface lx : Easing {
    /** transform. */
    fun b(fraction: Float): Float = transform(fraction)

    companion object {
        @JvmStatic fun of(easing: Easing): lx = easing as? lx ?: EasingBox(easing)
    }
}

internal class EasingBox(private val easing: Easing) : lx, Easing by easing

/*
 * Creates the two standard easing curves, wrapped as lx, once when the object is first used. Every
 * caller shares them.
 */
package unnamed

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing

/** EasingKt: a FastOutSlowInEasing, b FastOutLinearInEasing. */
object m60 {
    @JvmField val a: lx = lx.of(FastOutSlowInEasing)

    @JvmField val b: lx = lx.of(FastOutLinearInEasing)
}

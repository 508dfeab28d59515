package unnamed

import androidx.compose.animation.EnterTransition

/** R8's name for an EnterTransition (sealed, so held): a(other) is `this + other`. */
class c90(@JvmField val transition: EnterTransition) {
    fun a(other: c90): c90 = c90(transition + other.transition)
}

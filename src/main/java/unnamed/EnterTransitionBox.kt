package unnamed

import androidx.compose.animation.EnterTransition

/** An EnterTransition held for Java callers (the type is sealed): a(other) is `this + other`. */
class EnterTransitionBox(@JvmField val transition: EnterTransition) {
    fun a(other: EnterTransitionBox): EnterTransitionBox = EnterTransitionBox(transition + other.transition)
}

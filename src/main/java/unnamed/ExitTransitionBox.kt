package unnamed

import androidx.compose.animation.ExitTransition

/** An ExitTransition as EnterExitTransitions hands it out (sealed, so held): a(other) is `this + other`. */
class ExitTransitionBox(@JvmField val transition: ExitTransition) {
    fun a(other: ExitTransitionBox): ExitTransitionBox = ExitTransitionBox(transition + other.transition)
}

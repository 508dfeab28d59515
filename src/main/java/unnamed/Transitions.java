/*
 * Wraps Compose's horizontal slide enter and exit transitions, which TerminalUtilsUi builds from
 * the given animation spec, in EnterAnim and ExitAnim.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * Horizontal slide transitions (slideInHorizontally / slideOutHorizontally, default offsets).
 */
public final class Transitions {
    public static EnterAnim slideIn(FiniteAnimationSpec spec, int defaults) {
        return new EnterAnim(TerminalUtilsUi.slideInOf(spec));
    }

    public static ExitAnim slideOut(FiniteAnimationSpec spec, int defaults) {
        return new ExitAnim(TerminalUtilsUi.slideOutOf(spec));
    }
}

/*
 * Wraps a Compose ExitTransition in a final field set once at construction.
 */
package unnamed;

import androidx.compose.animation.ExitTransition;

/**
 * An exit transition of AnimatedVisibility.
 */
public final class ExitAnim {
    public final ExitTransition transition;

    public ExitAnim(ExitTransition transition) {
        this.transition = transition;
    }
}

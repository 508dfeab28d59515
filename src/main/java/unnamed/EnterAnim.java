/*
 * Wraps a Compose EnterTransition in a final field set once at construction.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;

/**
 * An enter transition of AnimatedVisibility.
 */
public final class EnterAnim {
    public final EnterTransition transition;

    public EnterAnim(EnterTransition transition) {
        this.transition = transition;
    }
}

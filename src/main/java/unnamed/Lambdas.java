/*
 * Static helpers over the UiComposer and UiModifier wrappers: each clip helper unwraps its
 * modifier, clips through TerminalUtilsUi and wraps the result anew.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Remembered composable lambdas and clip modifiers.
 */
public final class Lambdas {
    /**
     * The lambda is remembered under key, so each recomposition with the same key returns the same
     * instance, updated to the new block.
     */
    public static ComposableContent composableLambda(int key, Object block, UiComposer composer) {
        return new ComposableContent(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0));
    }

    public static UiModifier clip(UiModifier modifier, Shape shape) {
        return new UiModifier(TerminalUtilsUi.clipOf(UiModifier.unwrap(modifier), shape));
    }

    public static UiModifier clipToBounds(UiModifier modifier) {
        return new UiModifier(TerminalUtilsUi.clipToBoundsOf(UiModifier.unwrap(modifier)));
    }
}

/*
 * Adapts two Compose calls to the project's wrapper types by unwrapping the argument and wrapping
 * the result.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.ClipKt;

/** rememberComposableLambda (V) and Modifier.clipToBounds (q). */
public final class LambdaAndClip {
    public static ModifierRef q(ModifierRef modifier) {
        return ModifierRef.of(ClipKt.clipToBounds(modifier.getM()));
    }

    public static ComposableSlot V(int key, Object block, ComposerBridge composer) {
        // The key identifies the remembered lambda in the composition, and true makes it tracked,
        // so changes to block's captures recompose its readers.
        ComposableSlot lambda = new ComposableSlot(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.c, 0));
        composer.sync();
        return lambda;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda(key, tracked, block): content lambdas the key bar hands to buttons. */
public final class ContextOps {
    public static androidx.compose.runtime.internal.ComposableLambda composableLambda(int key, Object block,
            Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    // A new source of press/focus/hover interactions (remembered by the caller).
    public static androidx.compose.foundation.interaction.MutableInteractionSource createSource() {
        return androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
    }
}

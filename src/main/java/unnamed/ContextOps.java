package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** rememberComposableLambda(key, tracked, block): content lambdas the key bar hands to buttons. */
public final class ContextOps {
    // The profile editor's open-sessions button.
    public static VectorIcon getFolderIcon() {
        return MenuIcons.folder;
    }

    public static androidx.compose.runtime.internal.ComposableLambda composableLambda(int key, Object block,
            Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    // A new hub for a clickable node that was given none (InputNode).
    public static InteractionHub create() {
        return new InteractionHub();
    }

    // The view a node is attached in.
    public static android.view.View findViewOf(NodeDelegator node) {
        return node.view;
    }

    // A new source of press/focus/hover interactions (remembered by the caller).
    public static androidx.compose.foundation.interaction.MutableInteractionSource createSource() {
        return androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
    }
}

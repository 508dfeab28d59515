package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** R8's name holding ComposeUiNode.Constructor, the layout node factory. */
public final class ur0 {
    public static final ft S = new ft(ComposeUiNode.Companion.getConstructor());
}

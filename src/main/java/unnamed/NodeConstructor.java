package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Holds ComposeUiNode.Constructor, the layout node factory. */
public final class NodeConstructor {
    public static final LayoutNodeFactory S = new LayoutNodeFactory(ComposeUiNode.Companion.getConstructor());
}

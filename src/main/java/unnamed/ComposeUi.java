package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, which the inlined Layout calls touch before emitting a node. */
public final class ComposeUi {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
}

package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode's companion, touched before each node as the inlined Layout did.
 */
public final class NodeCompanion {
    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;
}

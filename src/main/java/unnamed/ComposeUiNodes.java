package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (the code only null-checks b). */
public final class ComposeUiNodes {
    public static final Object b = ComposeUiNode.Companion;
}

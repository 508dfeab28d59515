package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** R8's name for ComposeUiNode.Companion (the code only null-checks b). */
public final class ms {
    public static final Object b = ComposeUiNode.Companion;
}

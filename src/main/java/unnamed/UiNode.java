package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;

/**
 * The semantics node a ScrollCaptureCandidate stands for.
 */
public final class UiNode {
    public final SemanticsNode node;

    public UiNode(SemanticsNode node) {
        this.node = node;
    }

    @Override
    public String toString() {
        return node.toString();
    }
}

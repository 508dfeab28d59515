package unnamed;

/**
 * Marks a node's semantics to be read again.
 */
public final class SemanticsInvalidation {
    private SemanticsInvalidation() {
    }

    public static void invalidateSemantics(NodeDelegator node) {
        node.semanticsDirty = true;
    }
}

package unnamed;

/**
 * A layout node's pass delegates.
 */
public final class NodePasses {
    // Null when the node is not in a lookahead scope.
    public LookaheadPass lookaheadPass;
}

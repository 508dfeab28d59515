/*
 * Static lookups on a NodeDelegator: a provided value by key, which is null when absent, and a
 * check that throws unless a density is set.
 */
package unnamed;

/**
 * Values provided to a node, and its density.
 */
public final class NodeAccess {
    private NodeAccess() {
    }

    public static Object currentValueOf(NodeDelegator node, Object key) {
        return node.locals.get(key);
    }

    public static NodeDelegator requireDensity(NodeDelegator node) {
        if (node.density == null) {
            throw new IllegalStateException("node has no density");
        }
        return node;
    }
}

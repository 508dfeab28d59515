package unnamed;

/**
 * A node that reads values provided to it (NodeAccess.currentValueOf).
 */
public interface CompositionLocalNode {
}

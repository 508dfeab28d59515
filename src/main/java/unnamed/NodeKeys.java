package unnamed;

/**
 * Keys of the values provided to a node (NodeAccess.currentValueOf).
 */
public final class NodeKeys {
    // The minimum touch target size (TouchTargetSize).
    public static final Object SIZE = new Object();

    // The focus owner (FocusState).
    public static final Object FOCUS_STATE = new Object();

    private NodeKeys() {
    }
}

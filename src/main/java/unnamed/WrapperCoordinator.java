package unnamed;

/**
 * A node coordinator: the one wrapping it, and its lookahead delegate (null outside lookahead).
 */
public class WrapperCoordinator extends PlaceableBase {
    public WrapperCoordinator wrappedBy;

    public LookaheadPlaceable lookaheadDelegate;

    public LookaheadPlaceable getLookaheadDelegate() {
        return lookaheadDelegate;
    }
}

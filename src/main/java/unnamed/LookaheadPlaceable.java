package unnamed;

/**
 * A coordinator's lookahead delegate: where and in which order it was placed last.
 */
public final class LookaheadPlaceable extends LookaheadPlacer {
    public boolean placed;

    public int placeOrder;
}

package unnamed;

/**
 * A scope children are placed in; placeSelf records the placement of a lookahead delegate.
 */
public final class PlaceScope {
    public int placedCount;

    public static void placeSelf(PlaceScope scope, LookaheadPlaceable placeable, int order) {
        placeable.scope = scope;
        placeable.placeOrder = order;
        placeable.placed = true;
        scope.placedCount++;
    }
}

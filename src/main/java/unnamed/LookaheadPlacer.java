package unnamed;

/**
 * A lookahead delegate that records the lookahead root it belongs to.
 */
public class LookaheadPlacer extends PlaceableBase {
    public Object root;

    public void setRoot(Object root) {
        this.root = root;
    }
}

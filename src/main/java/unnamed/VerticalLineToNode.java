package unnamed;

/**
 * An absolute vertical line to y, appended to a PathBuilder's nodes.
 */
public final class VerticalLineToNode {
    public final float y;

    public VerticalLineToNode(float y) {
        this.y = y;
    }
}

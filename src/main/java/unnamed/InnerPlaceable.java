package unnamed;

/**
 * A node's innermost coordinator as LayoutDelegate reads it: the coordinates its alignment lines
 * come from.
 */
public final class InnerPlaceable {
    public ParentNode alignmentSource;
}

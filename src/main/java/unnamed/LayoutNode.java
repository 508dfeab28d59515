package unnamed;

/**
 * A layout node's lookahead pass delegate, as LayoutDelegate drives it.
 */
public class LayoutNode {
    public LayoutDelegate layoutDelegate;

    public boolean lookaheadPending;

    // The constraints of the last lookahead measure.
    public long measureTime;

    // Places the node's children in the lookahead pass.
    public PlacementAction placementAction;

    public Object lookaheadAlignmentOwner;

    public boolean lookaheadAlignmentDirty;
}

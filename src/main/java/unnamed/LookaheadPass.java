package unnamed;

/**
 * A child's lookahead pass delegate as PlacementAction places it: its place order in the last pass
 * and this one, how its parent used it, and its alignment line use.
 */
public final class LookaheadPass extends LayoutNode {
    public int previousOrder;

    public int currentOrder = Integer.MAX_VALUE;

    // The order the parent places this node in.
    public int placeOrder;

    public ParentUsage usage = ParentUsage.NotUsed;

    public final AlignmentLineState alignmentLines = new AlignmentLineState();

    // The outermost coordinator of the node, set as lookahead root of its delegate.
    public Object outerWrapper;

    public boolean placed;

    public LayoutChild getLookaheadRoot() {
        return layoutDelegate.layoutNode.lookaheadRoot;
    }

    // Marks this node, and with subtree its children too, as not placed.
    public void markNotPlaced(boolean subtree) {
        placed = false;
        if (subtree) {
            ItemVector children = layoutDelegate.layoutNode.getChildren();
            for (int i = 0; i < children.size; i++) {
                LookaheadPass child = ((LayoutChild) children.content[i]).passes.lookaheadPass;
                if (child != null) {
                    child.markNotPlaced(true);
                }
            }
        }
    }
}

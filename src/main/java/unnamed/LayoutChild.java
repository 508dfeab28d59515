package unnamed;

/** The factory of layout nodes the settings pages emit. */
public final class LayoutChild {
    public static final NodeFactory FACTORY = new NodeFactory();
    // The key bar's name for the same factory.
    public static final NodeFactory CONSTRUCTOR = FACTORY;

    // As a node of the copied layout code (LayoutDelegate, PlacementAction).
    public LayoutChild parent;
    public Object owner;
    public LayoutChild lookaheadRoot;
    public LookaheadLayer rootDelegate;
    public LayoutDelegate delegate;
    public NodeChain measureNode;
    public NodeChain nodes;
    public NodePasses passes;
    public final ItemVector children = new ItemVector();
    public boolean measurePending;
    public boolean layoutPending;

    public LayoutChild getParent() {
        return parent;
    }

    public ItemVector getChildren() {
        return children;
    }

    public NodeList getChildList() {
        return new NodeList(children);
    }

    // Asks for a new measure (and so layout) of node; mask bit 0 = forceRequest not given.
    public static void invalidateMeasure(LayoutChild node, boolean forceRequest, int mask) {
        node.measurePending = true;
        node.layoutPending = true;
    }

    public static void invalidateLayout(LayoutChild node, boolean forceRequest, int mask) {
        node.layoutPending = true;
    }
}

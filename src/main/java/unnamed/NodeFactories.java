package unnamed;

/**
 * The layout-node factory (ComposeUiNode.Constructor) passed to createNode.
 */
public final class NodeFactories {
    public static final IndexedFactory layoutNode = new IndexedFactory(0);
    public static final IndexedFactory CONSTRUCTOR = layoutNode;
}

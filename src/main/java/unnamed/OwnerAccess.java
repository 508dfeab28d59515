package unnamed;

/**
 * The owner a layout node is attached to.
 */
public final class OwnerAccess {
    private OwnerAccess() {
    }

    public static Object getOwner(LayoutChild node) {
        return node.owner;
    }

    public static Object ownerOf(LayoutChild node) {
        return node.owner;
    }
}

package unnamed;

/**
 * Layout node tests.
 */
public final class IoUtil {
    private IoUtil() {
    }

    // A node without a parent is the root of its tree.
    public static boolean isRoot(LayoutChild node) {
        return node.getParent() == null;
    }
}

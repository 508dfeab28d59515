package unnamed;

/**
 * The coordinators of a layout node, outermost and innermost.
 */
public final class NodeChain {
    public ParentNode outerNode;

    public WrapperCoordinator outerCoordinator;

    public WrapperCoordinator innerCoordinator;
}

/*
 * Runs one of three layout steps for a lookahead pass, chosen by the constructor's mode. Mode 0
 * places the node's children through the lookahead root's measure result. Before placing, it
 * records each child's previous order, usage and alignment-line use; after placing, it compares
 * them so that children no longer placed are marked as not placed. Mode 1 attaches the outer
 * wrapper as root of the outer coordinator's lookahead delegate. Any other mode places the node
 * itself in a scope taken from its wrapping coordinator, or from the owner when none is found.
 */
package unnamed;

public final class PlacementAction implements ContentAction {

    /**
     * Must be set before invoke; every mode reads its layout delegate.
     */
    public LookaheadPass node;
    public final int mode;

    public PlacementAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object unit = UnitValue.INSTANCE;
        NodeBuffer placingChildren = null;
        PlaceScope lookaheadScope = null;
        LookaheadPass node = this.node;

        switch (mode) {
            case 0: {
                LayoutDelegate delegate = node.layoutDelegate;
                delegate.measureDependents = 0;
                LayoutChild layoutNode = delegate.layoutNode;

                ItemVector w = layoutNode.getChildren();
                Object[] content = w.content;
                int size = w.size;
                // Remember the previous place order and reset usages for this pass
                for (int i = 0; i < size; i++) {
                    LookaheadPass child = ((LayoutChild) content[i]).passes.lookaheadPass;
                    child.getClass();
                    child.previousOrder = child.currentOrder;
                    // Integer.MAX_VALUE works as the marker for "not placed in this pass"; a child
                    // whose order stays at it after placeChildren was not placed.
                    child.currentOrder = Integer.MAX_VALUE;
                    if (child.usage == ParentUsage.InLayoutBlock) {
                        // Only usage set during a previous layout block is reset; other usage
                        // kinds are kept.
                        child.usage = ParentUsage.NotUsed;
                    }
                }

                ItemVector w1 = layoutNode.getChildren();
                Object[] content1 = w1.content;
                int size1 = w1.size;
                for (int i = 0; i < size1; i++) {
                    LookaheadPass child = ((LayoutChild) content1[i]).passes.lookaheadPass;
                    child.getClass();
                    // Cleared before placement so that afterwards usedDuringLayout reflects only
                    // this pass.
                    child.alignmentLines.usedDuringLayout = false;
                }

                LookaheadLayer rootDelegate = node.getLookaheadRoot().rootDelegate;
                if (rootDelegate != null) {
                    NodeList nodes = (NodeList) layoutNode.getChildList();
                    int count = ((ItemVector) nodes.list).size;
                    for (int i = 0; i < count; i++) {
                        LayoutChild child = (LayoutChild) nodes.get(i);
                        PlaceableBase childDelegate = child.nodes.innerCoordinator.getLookaheadDelegate();
                        if (childDelegate != null) {
                            // Records which children were already placing for alignment, because
                            // the flag is overwritten with the root's value for the placement and
                            // has to be restored afterwards.
                            if (childDelegate.placingForAlignment) {
                                if (placingChildren == null) {
                                    placingChildren = new NodeBuffer();
                                }
                                placingChildren.add(child);
                            }
                            childDelegate.placingForAlignment = rootDelegate.placingForAlignment;
                        }
                    }
                    rootDelegate.getMeasureResult().placeChildren();

                    NodeList nodes1 = (NodeList) layoutNode.getChildList();
                    int count1 = ((ItemVector) nodes1.list).size;
                    for (int i = 0; i < count1; i++) {
                        boolean wasPlacing = true;
                        LayoutChild child = (LayoutChild) nodes1.get(i);
                        // After placement each child's flag goes back to its earlier value: true
                        // only for the children collected in placingChildren, false for all
                        // others.
                        if (placingChildren == null || placingChildren.indexOf(child) < 0) {
                            wasPlacing = false;
                        }
                        PlaceableBase childDelegate = child.nodes.innerCoordinator.getLookaheadDelegate();
                        if (childDelegate != null) {
                            childDelegate.placingForAlignment = wasPlacing;
                        }
                    }

                    ItemVector w2 = layoutNode.getChildren();
                    Object[] content2 = w2.content;
                    int size2 = w2.size;
                    // Children that were placed before but not during this pass are marked as not placed
                    for (int i = 0; i < size2; i++) {
                        LookaheadPass child = ((LayoutChild) content2[i]).passes.lookaheadPass;
                        child.getClass();
                        int previousOrder = child.previousOrder;
                        int currentOrder = child.currentOrder;
                        // A child with previous order 2 that was not placed now has 2 against
                        // MAX_VALUE and is marked not placed; a child with MAX_VALUE both times
                        // was not placed before either and is left alone.
                        if (previousOrder != currentOrder && currentOrder == Integer.MAX_VALUE) {
                            child.markNotPlaced(true);
                        }
                    }

                    ItemVector w3 = layoutNode.getChildren();
                    Object[] content3 = w3.content;
                    int size3 = w3.size;
                    for (int i = 0; i < size3; i++) {
                        LookaheadPass child = ((LayoutChild) content3[i]).passes.lookaheadPass;
                        child.getClass();
                        AlignmentLineState lines = child.alignmentLines;
                        // Saves this pass's alignment-line use as the baseline for the next pass.
                        lines.previouslyUsed = lines.usedDuringLayout;
                    }
                    return unit;
                }
                // Without a lookahead root delegate no children are placed, and an illegal state
                // is reported.
                Failures.illegalState("Expected lookahead delegate");
                return null;
            }

            case 1: {
                LookaheadPlacer lookaheadDelegate = node.layoutDelegate.getOuterCoordinator().getLookaheadDelegate();
                lookaheadDelegate.getClass();
                lookaheadDelegate.setRoot(node.outerWrapper);
                return unit;
            }

            default: {
                LayoutDelegate layoutDelegate = node.layoutDelegate;
                // A non-root node that is not yet measured takes its scope from the lookahead
                // delegate of the coordinator wrapping its outer coordinator; in all other cases
                // it takes the wrapping coordinator's own scope.
                if (!IoUtil.isRoot(layoutDelegate.layoutNode) && !layoutDelegate.isMeasured) {
                    WrapperCoordinator wrapper = layoutDelegate.getOuterCoordinator().wrappedBy;
                    if (wrapper != null) {
                        PlaceableBase ld = wrapper.getLookaheadDelegate();
                        if (ld != null) {
                            lookaheadScope = ld.scope;
                        }
                    }
                } else {
                    PlaceableBase wrapper = layoutDelegate.getOuterCoordinator().wrappedBy;
                    if (wrapper != null) {
                        lookaheadScope = wrapper.scope;
                    }
                }

                // Falls back to the owner's placement scope when neither path found a scope.
                PlaceScope currentScope = lookaheadScope == null
                        ? ((AndroidOwner) OwnerAccess.ownerOf(layoutDelegate.layoutNode)).getPlacementScope()
                        : lookaheadScope;
                LookaheadPlaceable lookaheadDelegate = layoutDelegate.getOuterCoordinator().getLookaheadDelegate();
                lookaheadDelegate.getClass();
                PlaceScope.placeSelf(currentScope, lookaheadDelegate, node.placeOrder);
                return unit;
            }
        }
    }
}

/*
 * Tracks per-node layout flags and two counters, layoutCount and offsetCount, that roll up the
 * tree. A node contributes one to a counter while either flag of the matching pair is set, and a
 * counter crossing between zero and nonzero adds or removes one on the parent's counter,
 * recursively. updateLayoutState raises flags from the current LayoutState, and measureLookahead
 * measures through the lookahead delegate and marks follow-up work. updateAlignmentLines refreshes
 * dirty alignment owners and invalidates the parent.
 */
package unnamed;

public final class LayoutDelegate {

    public LayoutChild layoutNode;
    public boolean isMeasured;
    public boolean isPlaced;
    public boolean lookaheadMeasured;
    public boolean lookaheadPlaced;
    public int measureDependents;
    public boolean placeDependent;
    public int layoutPendingCount;
    public boolean measuring;
    /**
     * Holds one while measuring or placeDependent is set, plus one for each child whose count is
     * nonzero, as long as changes go through updateLayoutCount.
     */
    public int layoutCount;
    public LayoutState measureState;
    public LayoutNode lookaheadDelegate;
    public MeasurePassState measurePassState;
    public boolean alignmentChanged;
    public boolean lookaheadPlacing;
    /**
     * Rolls up the same way as layoutCount, driven by lookaheadMeasuring and lookaheadPlacing.
     */
    public int offsetCount;
    public boolean lookaheadMeasuring;

    public ParentNode getMeasurePolicy() {
        return this.layoutNode.measureNode.outerNode;
    }

    public WrapperCoordinator getOuterCoordinator() {
        return this.layoutNode.nodes.outerCoordinator;
    }

    public void updateLayoutState() {
        // The state is read through layoutNode.delegate rather than this.measureState.
        LayoutState state = this.layoutNode.delegate.measureState;
        if (state == LayoutState.LayingOut || state == LayoutState.LookaheadLayingOut) {
            // A lookahead pass raises placeDependent, and any other pass raises measuring; both
            // feed the same unit of layoutCount.
            if (this.measurePassState.isLookahead) {
                this.setLayingOut(true);
            } else {
                this.setMeasuring(true);
            }
        }

        if (state == LayoutState.LookaheadLayingOut) {
            LayoutNode lookaheadCoordinator = this.lookaheadDelegate;
            // A pending lookahead delegate is counted as placing and anything else as measuring,
            // so offsetCount gains at most one here.
            if (lookaheadCoordinator != null && lookaheadCoordinator.lookaheadPending) {
                this.setLookaheadPlaced(true);
                return;
            }
            this.setLookaheadMeasured(true);
        }
    }

    /**
     * Does nothing without a lookahead delegate. It works on that delegate's own LayoutDelegate,
     * not on this one, stores the constraints in measureTime and runs placementAction while the
     * owner's snapshot observer records reads.
     */
    public void measureLookahead(long constraints) {
        LayoutNode lookaheadCoordinator = this.lookaheadDelegate;
        if (lookaheadCoordinator != null) {
            LayoutState prevState = LayoutState.LookaheadMeasuring;
            LayoutDelegate d = lookaheadCoordinator.layoutDelegate;
            // The state is LookaheadMeasuring only while the block runs and goes back to Idle at
            // the end; an exception from the block leaves it set.
            d.measureState = prevState;
            LayoutChild owner = d.layoutNode;
            d.alignmentChanged = false;
            lookaheadCoordinator.measureTime = constraints;
            AndroidOwner androidComposeView = (AndroidOwner) OwnerAccess.getOwner(owner);
            SnapshotObserver snapshotObserver = androidComposeView.getSnapshotObserver();
            PlacementAction block = lookaheadCoordinator.placementAction;
            snapshotObserver.observer.observeReads(owner, snapshotObserver.scope, block);
            d.lookaheadMeasured = true;
            d.lookaheadPlaced = true;
            MeasurePassState passState;
            // A lookahead root requests lookahead layout and lookahead alignment, while any other
            // node requests only a regular layout.
            if (MathUtils.isLookaheadRoot(owner)) {
                passState = d.measurePassState;
                passState.lookaheadLayoutNeeded = true;
                passState.lookaheadAlignmentNeeded = true;
            } else {
                passState = d.measurePassState;
                passState.layoutNeeded = true;
            }
            d.measureState = LayoutState.Idle;
        }
    }

    /**
     * Only a change between zero and nonzero is passed up, so a parent counts children with
     * nonzero counts, not their totals. Example: a child going from 0 to 2 raises its parent from
     * 0 to 1, which raises the grandparent by one; the child then going from 2 to 1 changes
     * nothing above it.
     */
    public void updateLayoutCount(int value) {
        int oldLayoutCount = this.layoutCount;
        this.layoutCount = value;
        if ( (oldLayoutCount == 0) != (value == 0)) {
            // The recursion stops where getParent returns null or the parent has no delegate.
            LayoutChild parent = this.layoutNode.getParent();
            LayoutDelegate parentDelegate = (parent != null) ? parent.delegate : null;
            if (parentDelegate != null) {
                int parentLayoutCount = parentDelegate.layoutCount;
                if (value == 0) {
                    parentLayoutCount--;
                    parentDelegate.updateLayoutCount(parentLayoutCount);
                } else {
                    parentLayoutCount++;
                    parentDelegate.updateLayoutCount(parentLayoutCount);
                }
            }
        }
    }

    public void updateOffsetCount(int value) {
        int oldOffsetCount = this.offsetCount;
        this.offsetCount = value;
        if ( (oldOffsetCount == 0) != (value == 0)) {
            LayoutChild parent = this.layoutNode.getParent();
            LayoutDelegate parentDelegate = (parent != null) ? parent.delegate : null;
            if (parentDelegate != null) {
                int parentOffsetCount = parentDelegate.offsetCount;
                if (value == 0) {
                    parentOffsetCount--;
                    parentDelegate.updateOffsetCount(parentOffsetCount);
                } else {
                    parentOffsetCount++;
                    parentDelegate.updateOffsetCount(parentOffsetCount);
                }
            }
        }
    }

    /**
     * measuring and placeDependent share one unit of layoutCount: it is added when the first of
     * them turns on and removed when the last turns off. Setting a flag to the value it already
     * has changes nothing.
     */
    public void setMeasuring(boolean measuring) {
        if (this.measuring != measuring) {
            this.measuring = measuring;
            if (measuring && !placeDependent) {
                int newCount = layoutCount + 1;
                updateLayoutCount(newCount);
            } else {
                if (!measuring && !placeDependent) {
                    int newCount = layoutCount - 1;
                    updateLayoutCount(newCount);
                }
            }
        }
    }

    /**
     * While measuring is set, toggling this flag leaves layoutCount unchanged.
     */
    public void setLayingOut(boolean layingOut) {
        if (this.placeDependent != layingOut) {
            this.placeDependent = layingOut;
            if (layingOut && !measuring) {
                int newCount = layoutCount + 1;
                updateLayoutCount(newCount);
            } else {
                if (!layingOut && !measuring) {
                    int newCount = layoutCount - 1;
                    updateLayoutCount(newCount);
                }
            }
        }
    }

    /**
     * Sets the lookaheadMeasuring field, which shares one unit of offsetCount with
     * lookaheadPlacing in the same way as the layoutCount pair.
     */
    public void setLookaheadMeasured(boolean value) {
        if (this.lookaheadMeasuring != value) {
            this.lookaheadMeasuring = value;
            if (value && !lookaheadPlacing) {
                int newCount = offsetCount + 1;
                updateOffsetCount(newCount);
            } else {
                if (!value && !lookaheadPlacing) {
                    int newCount = offsetCount - 1;
                    updateOffsetCount(newCount);
                }
            }
        }
    }

    public void setLookaheadPlaced(boolean value) {
        if (this.lookaheadPlacing != value) {
            this.lookaheadPlacing = value;
            if (value && !lookaheadMeasuring) {
                int newCount = offsetCount + 1;
                updateOffsetCount(newCount);
            } else {
                if (!value && !lookaheadMeasuring) {
                    int newCount = offsetCount - 1;
                    updateOffsetCount(newCount);
                }
            }
        }
    }

    public void updateAlignmentLines() {
        LayoutChild layoutNode = this.layoutNode;
        MeasurePassState measurePassState = this.measurePassState;
        LayoutDelegate delegate = measurePassState.layoutDelegate;

        // Acts only when an owner is stored or offered by the measure policy and the dirty flag is
        // set. The flag is cleared first, so later calls do nothing until it is set again.
        if ((measurePassState.alignmentOwner != null || delegate.getMeasurePolicy().getAlignmentOwner() != null)
                && measurePassState.alignmentDirty) {

            measurePassState.alignmentDirty = false;
            // The stored owner is replaced by the policy's current owner, which may be null.
            measurePassState.alignmentOwner = delegate.getMeasurePolicy().getAlignmentOwner();

            LayoutChild parent = layoutNode.getParent();
            if (parent != null) {
                LayoutChild.invalidateMeasure(parent, false, 7);
            }
        }

        LayoutNode lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            LayoutDelegate lookaheadDelegate2 = lookaheadDelegate.layoutDelegate;
            boolean hasAlignmentOwner = lookaheadDelegate.lookaheadAlignmentOwner != null;
            // Returns early, before the dirty check, when neither a stored lookahead owner nor the
            // inner coordinator's alignment source has one.
            if (!hasAlignmentOwner) {
                InnerPlaceable inner = lookaheadDelegate2.getMeasurePolicy().getInnerCoordinator();
                if (inner.alignmentSource.getAlignmentOwner() == null) {
                    return;
                }
            }
            if (lookaheadDelegate.lookaheadAlignmentDirty) {
                lookaheadDelegate.lookaheadAlignmentDirty = false;
                InnerPlaceable inner = lookaheadDelegate2.getMeasurePolicy().getInnerCoordinator();
                lookaheadDelegate.lookaheadAlignmentOwner = inner.alignmentSource.getAlignmentOwner();
                // A lookahead root invalidates its parent's measure, while any other node
                // invalidates only the parent's layout.
                if (MathUtils.isLookaheadRoot(layoutNode)) {
                    LayoutChild parent = layoutNode.getParent();
                    if (parent != null) {
                        LayoutChild.invalidateMeasure(parent, false, 7);
                    }
                } else {
                    LayoutChild parent = layoutNode.getParent();
                    if (parent != null) {
                        LayoutChild.invalidateLayout(parent, false, 7);
                    }
                }
            }
        }
    }

}

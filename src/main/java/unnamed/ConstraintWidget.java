package unnamed;

/**
 * A laid-out element of a constraint layout (ConstraintWidget): its four edges, how each axis is
 * sized (3 = match constraint) and the container it sits in.
 */
public class ConstraintWidget {
    public final ConstraintAnchor mLeft = new ConstraintAnchor(this);
    public final ConstraintAnchor mTop = new ConstraintAnchor(this);
    public final ConstraintAnchor mRight = new ConstraintAnchor(this);
    public final ConstraintAnchor mBottom = new ConstraintAnchor(this);
    public ConstraintAnchor[] mAnchors = {mLeft, mRight, mTop, mBottom};
    public final int[] mDimensionBehaviors = new int[2];
    public ConstraintWidget mContainer;
    public String debugName;

    // Whether a barrier may use this widget's edges.
    public boolean isBarrierable() {
        return true;
    }

    // Adds this widget's rows to the system; a plain widget only names its edges.
    public void applyConstraints(LinearSystem system) {
        for (ConstraintAnchor anchor : mAnchors) {
            anchor.mSolverVariable = system.createObjectVariable(anchor);
        }
    }
}

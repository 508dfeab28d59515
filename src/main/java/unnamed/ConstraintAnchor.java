package unnamed;

/** One edge of a widget (constraint layout's ConstraintAnchor), connected to another widget's edge or not. */
public final class ConstraintAnchor {
    public final ConstraintWidget mOwner;
    public ConstraintAnchor mTarget;
    public int mMargin;
    public SolverVariable mSolverVariable;

    public ConstraintAnchor(ConstraintWidget owner) {
        this.mOwner = owner;
    }

    public boolean isConnected() {
        return mTarget != null;
    }
}

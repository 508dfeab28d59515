/*
 * Turns a barrier helper into solver constraints. Its four anchors get solver variables, and when
 * barrierType is 0 to 3 the anchor at that index is tied to the anchor at the same index on each
 * chosen widget. Each tie is an inequality row plus an equality at a computed strength. The
 * barrier is then collapsed to zero size on that axis and tied to both container sides.
 * barrierType, allowsUnresolved and margin must be set before applyConstraints runs.
 */
package unnamed;

public final class BarrierWidget extends HelperWidget {
    /**
     * Index into mAnchors that picks the barrier edge. Any value outside 0..3 makes
     * applyConstraints return once the anchor variables exist.
     */
    public int barrierType;
    /**
     * When true, every listed widget is used, not only those whose isBarrierable returns true.
     */
    public boolean allowsUnresolved;
    /**
     * Offset used in every row and equality between the barrier edge and a widget edge.
     */
    public int margin;

    /**
     * Returning true means a barrier placed in another barrier's widget list passes that barrier's
     * isBarrierable check.
     */
    @Override
    public final boolean isBarrierable() {
        return true;
    }

    /**
     * Reads only the first mWidgetsCount entries of mWidgets. The solver variables it creates are
     * stored on the anchors, both the barrier's own and each widget's.
     */
    @Override
    public final void applyConstraints(LinearSystem system) {
        boolean needsPass2 = false;
        // Fills mAnchors in the order left, right, top, bottom, so barrierType 0..3 indexes the
        // matching edge on this barrier and on each widget.
        mAnchors[0] = mLeft;
        mAnchors[2] = mTop;
        mAnchors[1] = mRight;
        mAnchors[3] = mBottom;
        // Variables are created for all four anchors before the range check, so an out-of-range
        // barrier still has them.
        for (int i = 0; i < mAnchors.length; i++) {
            ConstraintAnchor anchor = mAnchors[i];
            anchor.mSolverVariable = system.createObjectVariable(anchor);
        }
        if (barrierType < 0 || barrierType >= 4) {
            return;
        }
        ConstraintAnchor targetAnchor = mAnchors[barrierType];
        // One matching widget is enough: needsPass2 is set and the scan stops.
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (allowsUnresolved || widget.isBarrierable()) {
                // Widgets with dimension behaviour 3 on the barrier's axis, held on both sides.
                if (((barrierType == 0 || barrierType == 1) && widget.mDimensionBehaviors[0] == 3
                        && widget.mLeft.mTarget != null && widget.mRight.mTarget != null)
                        || ((barrierType == 2 || barrierType == 3) && widget.mDimensionBehaviors[1] == 3
                        && widget.mTop.mTarget != null && widget.mBottom.mTarget != null)) {
                    needsPass2 = true;
                    break;
                }
            }
        }
        // These flags are true when the barrier itself is connected on either side of the
        // horizontal or the vertical axis.
        boolean leftToLeft = mLeft.isConnected() || mRight.isConnected();
        boolean topToTop = mTop.isConnected() || mBottom.isConnected();
        // The strength stays 4 unless no widget matched above and the barrier is connected on its
        // own axis. For example, type 1 with mRight connected and no match gives 5.
        int strength = 4;
        if (!needsPass2) {

            if ((barrierType == 0 && leftToLeft)
                    || (barrierType == 2 && topToTop)
                    || (barrierType == 1 && leftToLeft)
                    || (barrierType == 3 && topToTop)
            ) {
                strength = 5;
            }
        }
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (allowsUnresolved || widget.isBarrierable()) {
                // Each widget's same-index anchor gets its own solver variable, which is written
                // back onto that anchor.
                SolverVariable target = system.createObjectVariable(widget.mAnchors[barrierType]);
                widget.mAnchors[barrierType].mSolverVariable = target;
                ConstraintAnchor currentAnchor = widget.mAnchors[barrierType];
                // The widget's own margin counts only when its anchor targets this barrier;
                // otherwise it is 0. With margin 8 and m 4, type 0 builds its row with 4 and its
                // equality with 12.
                int m = (currentAnchor.mTarget != null && currentAnchor.mTarget.mOwner == this)
                        ? currentAnchor.mMargin : 0;
                if (barrierType == 0 || barrierType == 2) {
                    ArrayRow arrayRow = system.createRow();
                    SolverVariable solverVariable1 = system.createSlackVariable();
                    // The slack gets strength 0 before the row is built. The other branch does the
                    // same.
                    solverVariable1.strength = 0;
                    arrayRow.createRowLowerThan(targetAnchor.mSolverVariable, target, solverVariable1, margin - m);
                    system.addConstraint(arrayRow);
                } else {
                    ArrayRow arrayRow = system.createRow();
                    SolverVariable solverVariable2 = system.createSlackVariable();
                    solverVariable2.strength = 0;
                    arrayRow.createRowGreaterThan(targetAnchor.mSolverVariable, target, solverVariable2, margin + m);
                    system.addConstraint(arrayRow);
                }
                // This equality is added for every type, after the inequality, always with margin
                // + m and the strength chosen above.
                system.addEquality(targetAnchor.mSolverVariable, target, margin + m, strength);
            }
        }

        // A strength-8 equality gives the barrier zero size between its two edges on the axis.
        // mLeft or mTop is then equated with the container side opposite the type at strength 4
        // and with the matching side at strength 0. For example, type 0 uses container right at 4
        // and container left at 0.
        if (barrierType == 0) {
            system.addEquality(mRight.mSolverVariable, mLeft.mSolverVariable, 0, 8);
            system.addEquality(mLeft.mSolverVariable, mContainer.mRight.mSolverVariable, 0, 4);
            system.addEquality(mLeft.mSolverVariable, mContainer.mLeft.mSolverVariable, 0, 0);
        } else if (barrierType == 1) {
            system.addEquality(mLeft.mSolverVariable, mRight.mSolverVariable, 0, 8);
            system.addEquality(mLeft.mSolverVariable, mContainer.mLeft.mSolverVariable, 0, 4);
            system.addEquality(mLeft.mSolverVariable, mContainer.mRight.mSolverVariable, 0, 0);
        } else if (barrierType == 2) {
            system.addEquality(mBottom.mSolverVariable, mTop.mSolverVariable, 0, 8);
            system.addEquality(mTop.mSolverVariable, mContainer.mBottom.mSolverVariable, 0, 4);
            system.addEquality(mTop.mSolverVariable, mContainer.mTop.mSolverVariable, 0, 0);
        } else if (barrierType == 3) {
            system.addEquality(mTop.mSolverVariable, mBottom.mSolverVariable, 0, 8);
            system.addEquality(mTop.mSolverVariable, mContainer.mTop.mSolverVariable, 0, 4);
            system.addEquality(mTop.mSolverVariable, mContainer.mBottom.mSolverVariable, 0, 0);
        }

    }

    @Override
    public final String toString() {
        // Joins the debug names of the first mWidgetsCount widgets with commas, giving for example
        // "[Barrier] b {a, c}".
        String result = "[Barrier] " + debugName + " {";
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget widget = mWidgets[i];
            if (i > 0) {
                result += ", ";
            }
            result += widget.debugName;
        }
        result += "}";
        return result;
    }
}

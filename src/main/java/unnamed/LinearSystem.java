package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows a layout's widgets add to a constraint system (constraint layout's LinearSystem): one
 * variable per anchor, slack variables for inequalities, and equalities kept with their strength.
 */
public final class LinearSystem {
    public final Map<Object, SolverVariable> anchorVariables = new IdentityHashMap<>();
    public final List<ArrayRow> rows = new ArrayList<>();
    public final List<Integer> strengths = new ArrayList<>();

    // The variable of an anchor's position, made on first use.
    public SolverVariable createObjectVariable(Object anchor) {
        SolverVariable variable = anchorVariables.get(anchor);
        if (variable == null) {
            variable = new SolverVariable(anchor);
            anchorVariables.put(anchor, variable);
        }
        return variable;
    }

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public SolverVariable createSlackVariable() {
        return new SolverVariable(null);
    }

    // A hard constraint (strength -1: it must hold).
    public void addConstraint(ArrayRow row) {
        rows.add(row);
        strengths.add(-1);
    }

    // a = b + margin, weighed by strength against the other constraints.
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = new ArrayRow();
        row.variables.put(a, 1f);
        row.variables.put(b, -1f);
        row.constant = margin;
        rows.add(row);
        strengths.add(strength);
    }
}

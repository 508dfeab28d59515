package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One linear row of a constraint system (constraint layout's ArrayRow): the sum of the variables
 * times their coefficients equals constant.
 */
public final class ArrayRow {
    public final Map<SolverVariable, Float> variables = new LinkedHashMap<>();
    public float constant;

    // a <= b + margin, as a - b + slack = margin with a non-negative slack.
    public ArrayRow createRowLowerThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        variables.put(a, 1f);
        variables.put(b, -1f);
        variables.put(slack, 1f);
        constant = margin;
        return this;
    }

    // a >= b + margin, as a - b - slack = margin with a non-negative slack.
    public ArrayRow createRowGreaterThan(SolverVariable a, SolverVariable b, SolverVariable slack, int margin) {
        variables.put(a, 1f);
        variables.put(b, -1f);
        variables.put(slack, -1f);
        constant = margin;
        return this;
    }
}

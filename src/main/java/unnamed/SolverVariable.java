package unnamed;

/** An unknown of a constraint system (constraint layout's SolverVariable): strength weighs its error. */
public final class SolverVariable {
    public final Object owner;
    public int strength;

    public SolverVariable(Object owner) {
        this.owner = owner;
    }
}

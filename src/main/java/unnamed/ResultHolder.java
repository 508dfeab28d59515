package unnamed;

/**
 * Holds the reference a traversal writes its result to.
 */
public final class ResultHolder {
    public final int kind;

    public Measured measured;

    public ResultHolder(int kind) {
        this.kind = kind;
    }
}

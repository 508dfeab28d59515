package unnamed;

/**
 * A completed job state that boxes an incomplete one (kotlinx's IncompleteStateBox).
 */
public final class StateBox {
    public IncompleteState state;

    public StateBox(IncompleteState state) {
        this.state = state;
    }
}

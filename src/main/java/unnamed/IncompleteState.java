package unnamed;

/**
 * A job state that is not final yet (kotlinx's Incomplete).
 */
public interface IncompleteState {
}

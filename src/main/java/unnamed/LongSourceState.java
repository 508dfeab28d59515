package unnamed;

/**
 * Knows where the start and end selection handles of a text field are, as packed offsets.
 */
public interface LongSourceState {
    long resolve(boolean isStartHandle);
}

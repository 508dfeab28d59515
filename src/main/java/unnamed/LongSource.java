package unnamed;

/**
 * Gives a packed position on demand.
 */
public interface LongSource {
    long value();
}
